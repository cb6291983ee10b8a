/*
 * Shows the language_names array in a list; a tap stores the entry at the same index of
 * language_codes and closes the screen. The two arrays must line up index by index, and
 * language_codes needs at least as many entries, or a tap stores the wrong code or fails.
 */
package com.raldera.offshore.WallPhotoFrame.Language;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.raldera.offshore.WallPhotoFrame.Notification.SharedPreferenceManager;
import com.raldera.offshore.WallPhotoFrame.R;

/** Lists the languages; a tap saves the choice, which MainActivity applies when it resumes. */
public class ChangeLanguage extends AppCompatActivity {
    ListView lv_language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] codes = getResources().getStringArray(R.array.language_codes);
        lv_language = new ListView(this);
        lv_language.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        lv_language.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code is saved before finish, so it is in place when the screen below
                // resumes.
                new SharedPreferenceManager(ChangeLanguage.this).set_Language(codes[position]);
                finish();
            }
        });
        setContentView(lv_language);
        getSupportActionBar().setTitle(R.string.language);
    }
}
