/*
 * Holds one theme record decoded by Gson, with each private field bound to a JSON key through
 * @SerializedName and reached only through a matching getter and setter. Several flags and
 * counters arrive as strings. Three values whose JSON shape can vary are kept as plain Object.
 */
package com.example.mp3cutter.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThemeModel {
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Theme_Name")
    @Expose
    private String themeName;
    @SerializedName("Theme_Info")
    @Expose
    private String themeInfo;
    @SerializedName("Thumnail_Big")
    @Expose
    private String thumnailBig;
    @SerializedName("Thumnail_Small")
    @Expose
    private String thumnailSmall;
    /**
     * Typed as Object, so Gson stores whatever the JSON holds: a String, a Double for numbers, a
     * map for objects, a list for arrays, or null.
     */
    @SerializedName("SoundFile")
    @Expose
    private Object soundFile;
    @SerializedName("sound_size")
    @Expose
    private Object soundSize;

    @SerializedName("SoundName")
    @Expose
    private String soundName;
    @SerializedName("Cat_Id")
    @Expose
    private Integer catId;
    /**
     * Kept as the raw JSON string; no numeric parsing happens here.
     */
    @SerializedName("Theme_Counter")
    @Expose
    private String themeCounter;
    /**
     * Flag stored as text, so any test of it compares strings rather than reading a boolean.
     */
    @SerializedName("Is_Preimum")
    @Expose
    private String isPreimum;
    @SerializedName("Theme_Bundle")
    @Expose
    private Object themeBundle;
    @SerializedName("isNewRealise")
    @Expose
    private String isNewRealise;
    @SerializedName("App_Version")
    @Expose
    private String appVersion;
    @SerializedName("GameobjectName")
    @Expose
    private String gameobjectName;
    @SerializedName("Theme_lang")
    @Expose
    private String themeLang;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeInfo() {
        return themeInfo;
    }

    public void setThemeInfo(String themeInfo) {
        this.themeInfo = themeInfo;
    }

    public String getThumnailBig() {
        return thumnailBig;
    }

    public void setThumnailBig(String thumnailBig) {
        this.thumnailBig = thumnailBig;
    }

    public String getThumnailSmall() {
        return thumnailSmall;
    }

    public void setThumnailSmall(String thumnailSmall) {
        this.thumnailSmall = thumnailSmall;
    }

    /**
     * Returns the untyped value as decoded; its runtime type has to be checked before any cast.
     */
    public Object getSoundFile() {
        return soundFile;
    }

    public void setSoundFile(Object soundFile) {
        this.soundFile = soundFile;
    }

    public Object getSoundSize() {
        return soundSize;
    }

    public void setSoundSize(Object soundSize) {
        this.soundSize = soundSize;
    }
    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public Integer getCatId() {
        return catId;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public String getThemeCounter() {
        return themeCounter;
    }

    public void setThemeCounter(String themeCounter) {
        this.themeCounter = themeCounter;
    }

    /**
     * Returns the raw flag string, or null when the key was absent.
     */
    public String getIsPreimum() {
        return isPreimum;
    }

    public void setIsPreimum(String isPreimum) {
        this.isPreimum = isPreimum;
    }

    public Object getThemeBundle() {
        return themeBundle;
    }

    public void setThemeBundle(Object themeBundle) {
        this.themeBundle = themeBundle;
    }

    public String getIsNewRealise() {
        return isNewRealise;
    }

    public void setIsNewRealise(String isNewRealise) {
        this.isNewRealise = isNewRealise;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getGameobjectName() {
        return gameobjectName;
    }

    public void setGameobjectName(String gameobjectName) {
        this.gameobjectName = gameobjectName;
    }

    public String getThemeLang() {
        return themeLang;
    }

    public void setThemeLang(String themeLang) {
        this.themeLang = themeLang;
    }


}
