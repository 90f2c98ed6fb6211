package com.calbenex.app.util;

import android.content.Context;
import android.content.Intent;

import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.view.OnlineDetailPageAuditActivity;
import com.calbenex.app.view.OnlineDetailPageShortActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.util.AppUtils;
import com.lib.common.util.SharePreferencesUtil;

import java.util.ArrayList;

/**
 * Opens a video's detail page and keeps the watch history.
 */
public class VideoUtil {

    private static final String HISTORY_KEY = "watch_history";

    /**
     * The audit detail page while AppUtils.Auditing is 1, else the short detail page.
     */
    public static void openDetail(Context context, String movId) {
        Class<?> page = AppUtils.Auditing == 1 ? OnlineDetailPageAuditActivity.class : OnlineDetailPageShortActivity.class;
        Intent intent = new Intent(context, page);
        intent.putExtra("movie_vod_id", Integer.parseInt(movId));
        context.startActivity(intent);
    }

    /**
     * The videos opened, newest first.
     */
    public static ArrayList<CommonVideoVo> getHistory(Context context) {
        String json = SharePreferencesUtil.getStringSharePreferences(context, HISTORY_KEY, "");
        ArrayList<CommonVideoVo> history = new Gson().fromJson(json, new TypeToken<ArrayList<CommonVideoVo>>() {
        }.getType());
        return history == null ? new ArrayList<>() : history;
    }

    /**
     * Puts the video at the head of the history, once.
     */
    public static void addHistory(Context context, CommonVideoVo videoVo) {
        ArrayList<CommonVideoVo> history = getHistory(context);
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getMovId().equals(videoVo.getMovId())) {
                history.remove(i);
            }
        }
        history.add(0, videoVo);
        SharePreferencesUtil.setStringSharePreferences(context, HISTORY_KEY, new Gson().toJson(history));
    }
}
