package com.example.mp3cutter.Activity;
public class ActivityMP3CutterSongList extends androidx.appcompat.app.AppCompatActivity {}
