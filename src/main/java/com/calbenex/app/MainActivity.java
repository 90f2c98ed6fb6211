/*
 * Builds the main screen's navigation around one fragment container. A bottom bar picks home, the
 * category lists or the self tab. A row of four category tabs, visible only while the category
 * item is selected, picks which type the list fragment loads. Both listeners go through show, so
 * only one tab's fragment is live at a time. Home is shown once at start without going through the
 * bottom bar.
 */
package com.calbenex.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calbenex.app.view.HomeTabFragment;
import com.calbenex.app.view.SelfTabFragment;
import com.calbenex.app.view.list.MovListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * The main screen: home, the category lists (a tab per type) and the self tab.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order matters: a label's index plus one is the type number sent to the list fragment.
     */
    private static final String[] CATEGORY_NAMES = {"电影", "电视剧", "综艺", "动漫"};

    private TabLayout categoryTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        categoryTabs = findViewById(R.id.category_tabs);
        // The tabs are added before the listener is attached, so the first tab's automatic
        // selection on add does not swap in a list fragment.
        for (String name : CATEGORY_NAMES) {
            categoryTabs.addTab(categoryTabs.newTab().setText(name));
        }
        // Tab position 0..3 is type 1..4.
        categoryTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(MovListFragment.newInstance(tab.getPosition() + 1));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(item -> {
            // Hides the category row on home and self, so it appears only above a category list.
            categoryTabs.setVisibility(item.getItemId() == R.id.navigation_dashboard ? View.VISIBLE : View.GONE);
            if (item.getItemId() == R.id.navigation_home) {
                show(new HomeTabFragment());
            } else if (item.getItemId() == R.id.navigation_dashboard) {
                // Reopening the category item keeps the last chosen tab, so position 2 loads type
                // 3 again.
                show(MovListFragment.newInstance(categoryTabs.getSelectedTabPosition() + 1));
            } else {
                show(new SelfTabFragment());
            }
            return true;
        });
        show(new HomeTabFragment());
    }

    private void show(Fragment fragment) {
        // replace drops whatever fragment the container held, so each switch shows a freshly built
        // fragment and does not restore the previous one.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
