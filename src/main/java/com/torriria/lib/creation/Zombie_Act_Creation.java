package com.torriria.lib.creation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.selrilix.zombie_photo_editor.R;
import com.selrilix.zombie_photo_editor.Zombie_Act_Delete_Share;
import com.torriria.lib.gallery.ImageGallery;

/**
 * Lists the saved creations; a tap opens the delete/share screen for one.
 */
public class Zombie_Act_Creation extends Activity implements AdapterView.OnItemClickListener {
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zombie_act_album);
        grid = (GridView) findViewById(R.id.gridGallery);
        grid.setOnItemClickListener(this);
    }

    /**
     * The list is built on every resume, so a creation deleted meanwhile is gone from it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        grid.setAdapter(new ImageGallery(this, Environment.getExternalStorageDirectory() + "/DCIM/"
                + getString(R.string.app_name) + "/saved/"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppConfig.selectedImagePath = (String) parent.getItemAtPosition(position);
        startActivity(new Intent(this, Zombie_Act_Delete_Share.class));
    }
}
