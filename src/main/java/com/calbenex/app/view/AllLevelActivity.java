/*
 * Shows one level's video list in a fragment; the screen is opened through startTo with the level
 * as an extra.
 */
package com.calbenex.app.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calbenex.app.R;
import com.calbenex.app.view.list.MovieItemList;

/**
 * One home level's videos (MovieItemList) under a title bar with back.
 */
public class AllLevelActivity extends AppCompatActivity {

    private static final String LEVEL = "level";

    /**
     * The level travels as an int extra under LEVEL, which onCreate reads back.
     */
    public static void startTo(Context context, int level) {
        Intent intent = new Intent(context, AllLevelActivity.class);
        intent.putExtra(LEVEL, level);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_level);
        findViewById(R.id.backup).setOnClickListener(v -> finish());
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            // A missing level extra falls back to 1.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.all_level_content, MovieItemList.newInstance(getIntent().getIntExtra(LEVEL, 1)))
                    .commit();
        }
    }
}
