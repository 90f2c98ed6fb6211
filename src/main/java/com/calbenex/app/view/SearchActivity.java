/*
 * Search screen driven by SearchPresenter. Hot words are requested once at creation. A search runs
 * from the button, the keyboard's search key or a tapped hot word, all through search(). Results
 * replace whatever searchRv showed: a three-column grid for matches, or a single-row list when
 * nothing matches. A failure only shows a toast and keeps the old content.
 */
package com.calbenex.app.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.adapter.BDPlaySection;
import com.calbenex.app.adapter.BDPlaySectionViewBinder;
import com.calbenex.app.adapter.OnlineCategoryAdapter;
import com.calbenex.app.model.dto.SearchWdDto;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.SearchPresenter;
import com.calbenex.app.presenter.iview.ISearch;
import com.calbenex.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Search screen: a keyword box, the server's hot words, and the matching videos or the "nothing
 * found" row.
 */
public class SearchActivity extends AppCompatActivity implements ISearch {

    private EditText searchEdit;
    private LinearLayout searchWords;
    private RecyclerView searchRv;
    private SearchPresenter searchPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchEdit = findViewById(R.id.search_edit);
        searchWords = findViewById(R.id.search_words);
        searchRv = findViewById(R.id.search_rv);
        searchPresenter = new SearchPresenter(this);
        findViewById(R.id.search_btn).setOnClickListener(v -> search());
        // Only the IME search action is consumed; other actions return false so the default
        // handling still runs.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        searchPresenter.getSearchWdRec();
    }

    private void search() {
        // The keyword is trimmed, so one made only of spaces counts as empty and sends no request.
        String kw = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(kw)) {
            ToastUtil.showMessage("请输入搜索关键词");
            return;
        }
        searchPresenter.doSearch(kw);
    }

    @Override
    public void loadDone(ArrayList<CommonVideoVo> list) {
        // The layout manager and adapter are replaced on every result, since loadEmpty may have
        // switched to a linear list.
        searchRv.setLayoutManager(new GridLayoutManager(this, 3));
        searchRv.setAdapter(new OnlineCategoryAdapter(this, list));
    }

    /**
     * Each hot word becomes a tappable item that searches it.
     */
    @Override
    public void loadWdDone(SearchWdDto searchWdDto) {
        // Clears the earlier words so a repeated load does not duplicate them.
        searchWords.removeAllViews();
        for (String word : searchWdDto.getData()) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_search_word, searchWords, false);
            item.setText(word);
            item.setOnClickListener(v -> {
                // The word is written into the box first because search() reads its keyword from
                // there.
                searchEdit.setText(word);
                search();
            });
            searchWords.addView(item);
        }
    }

    @Override
    public void loadEmpty() {
        // Builds a fresh adapter holding one BDPlaySection row in place of results.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(BDPlaySection.class, new BDPlaySectionViewBinder());
        adapter.setItems(Collections.singletonList(new BDPlaySection()));
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        searchRv.setAdapter(adapter);
    }

    @Override
    public void loadError() {
        // Earlier results stay on screen; only the toast reports the failure.
        ToastUtil.showMessage("请求失败，请检查网络后重试");
    }
}
