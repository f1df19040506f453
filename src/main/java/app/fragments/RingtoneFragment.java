/*
 * Lists every system sound RingtoneManager offers and lets the user search and pick one to open in
 * ActivityMP3CutterCutSong. loadRingtones reads the manager's cursor into models and passes them
 * to showRingtones, which keeps a copy in songs and installs the adapter; filterSongs then narrows
 * that copy as the search text changes. Picking a row bumps an application counter, hides the
 * keyboard and starts the cutter with a data-plus-id path.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.mp3cutter.Activity.ActivityMP3CutterCutSong;
import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Model.Song_Tab_Model;

import app.ui.binding.FragmentMp3CutterRingtoneBinding;

import app.adapter.CutterSongAdapter;

import java.util.ArrayList;
import java.util.List;

public class RingtoneFragment extends Fragment {

    CutterSongAdapter adapter;
    FragmentMp3CutterRingtoneBinding binding;
    /**
     * Full ringtone list used as the source for every filter; the adapter shows only the latest
     * subset.
     */
    List songs = new ArrayList();

    private void addSearchListener() {
        this.binding.edtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                RingtoneFragment.this.filterSongs(editable.toString());
            }
        });
    }


    private void filterSongs(String query) {
        ArrayList filteredSongs = new ArrayList();
        for (Song_Tab_Model mp3Model : (List<Song_Tab_Model>) songs) {
            // Case-insensitive substring test; an empty query matches all, and "bell" matches
            // "Bells".
            if (mp3Model.getTitle().toLowerCase().contains(query.toLowerCase())) {
                filteredSongs.add(mp3Model);
                // This screen uses the empty panel, not a separate label, for the no-result state.
                this.binding.rlNosong.setVisibility(View.GONE);
            }
        }
        if (filteredSongs.isEmpty()) {
            this.binding.rlNosong.setVisibility(View.VISIBLE);
            Log.d("afterTextChanged", "Else: ");
        }
        this.adapter.updateSongs(filteredSongs);
    }

    /**
     * Songs is cleared and refilled with every ringtone; an empty list still installs an
     * adapter, so filtering never hits a null adapter.
     */
    private void showRingtones(List list) {
        this.songs.clear();
        this.songs.addAll(list);
        this.adapter = new CutterSongAdapter(this.getContext(), list, new CutterSongAdapter.OnCutterSelectedListener() {
            @Override
            public void onCutterSelected(Song_Tab_Model mp3Model) {
                // Each selection increments the application counter, then the keyboard is hidden
                // using the search field's window token so it does not stay open over the next
                // activity.
                MyApplication.getInstance().incrementAdsShown();
                ((InputMethodManager) RingtoneFragment.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        RingtoneFragment.this.binding.edtSearchView.getWindowToken(), 0);
                Intent intent = new Intent(RingtoneFragment.this.getContext(), ActivityMP3CutterCutSong.class);
                // The data value and id are joined with a slash, so a data value ending in
                // /audio/media with id 7 gives a path ending in /audio/media/7, one per sound.
                intent.putExtra("PATH", mp3Model.getData() + "/" + mp3Model.getId());
                Log.e("pathhh", mp3Model.getData() + "/" + mp3Model.getId());
                RingtoneFragment.this.getContext().startActivity(intent);
                // Finishing the host activity keeps this picker off the back stack.
                RingtoneFragment.this.getActivity().finish();
            }
        });
        this.binding.rvRingtoneSongs.setAdapter(this.adapter);
        this.binding.rvRingtoneSongs.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void loadRingtones() {
        ArrayList ringtoneList = new ArrayList();
        RingtoneManager ringtoneManager = new RingtoneManager(this.getContext());
        // TYPE_ALL covers ringtones, notification sounds and alarms together.
        ringtoneManager.setType(RingtoneManager.TYPE_ALL);
        Cursor cursor = ringtoneManager.getCursor();
        while (cursor.moveToNext()) {
            // The URI, title and id columns are passed in the order the model's three-argument
            // constructor takes.
            ringtoneList.add(new Song_Tab_Model(cursor.getString(RingtoneManager.URI_COLUMN_INDEX),
                    cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX),
                    cursor.getString(RingtoneManager.ID_COLUMN_INDEX)));
        }
        showRingtones(ringtoneList);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = FragmentMp3CutterRingtoneBinding.inflate(layoutInflater, viewGroup, false);
        // Loading runs synchronously before the search listener is added, so songs is already
        // filled when the first text change arrives.
        loadRingtones();
        addSearchListener();
        return this.binding.getRoot();
    }
}
