/*
 * Calls each presenter against the StubServer and checks what reaches the view. One dynamic proxy
 * implements all four view interfaces and records the name and first argument of the latest call.
 * await runs the looper until that name appears, clears it and returns the argument, so two awaits
 * on the same method each need a fresh call.
 */
package com.calbenex.app.presenter;

import static org.junit.Assert.assertEquals;

import com.calbenex.app.ServerTestBase;
import com.calbenex.app.model.dto.LoginDto;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.iview.IDetailView;
import com.calbenex.app.presenter.iview.IHomeView;
import com.calbenex.app.presenter.iview.IRecView;
import com.calbenex.app.presenter.iview.IUserView;
import com.lib.common.util.CommonZYVo;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PresenterCallsTest extends ServerTestBase {

    /** The last view call: method name and its argument. */
    private String called;
    private Object arg;

    private final Object view = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{IHomeView.class, IUserView.class, IRecView.class, IDetailView.class}, (p, m, a) -> {
                // Only the first argument is kept; a call with no arguments records null.
                arg = a == null ? null : a[0];
                called = m.getName();
                return null;
            });

    private Object await(String method) {
        waitFor(() -> method.equals(called));
        // Clearing the name makes the next await for the same method wait for a new call instead
        // of returning the previous argument at once.
        called = null;
        return arg;
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Object list) {
        return ((ArrayList<CommonVideoVo>) list).stream().map(CommonVideoVo::getMovId).collect(Collectors.toList());
    }

    @Test
    public void loginChecksPasswordMd5() {
        LoginPresenter presenter = new LoginPresenter((IUserView) view);
        presenter.login("demo", "123456");
        LoginDto ok = (LoginDto) await("loadDone");
        assertEquals(1, ok.getCode());
        assertEquals("演示用户", ok.getData().getNickname());
        presenter.login("demo", "654321");
        assertEquals(0, ((LoginDto) await("loadDone")).getCode());
    }

    @Test
    public void diggThenCancelChangesCount() {
        DiggPresenter presenter = new DiggPresenter();
        presenter.diggComment(501);
        // Each step is awaited on the server's own count, 13 after the digg and then 12 after the
        // cancel.
        waitFor(() -> server.diggCount(501) == 13);
        presenter.cancelDigg(501);
        waitFor(() -> server.diggCount(501) == 12);
    }

    @Test
    public void categoryFiltersByAreaAndYear() {
        CategoryPresenter presenter = new CategoryPresenter((IHomeView) view);
        presenter.getCategory(1, "美国", 0, 1, 20);
        assertEquals(List.of("1003", "1007", "1009", "1014", "1017"), ids(await("loadDone")));
        // The more-call reports through loadMore rather than loadDone, here filtered by an empty
        // area and the year 2021.
        presenter.getCategoryMore(1, "", 2021, 2, 2);
        assertEquals(List.of("1011", "1015"), ids(await("loadMore")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void zySitesSearchTheTitle() {
        new DetailZYPresenter((IRecView) view).getVodPlayer("1001", "长河落日");
        List<CommonZYVo> sites = (List<CommonZYVo>) await("loadZYDone");
        assertEquals(3, sites.size());
        assertEquals("站点B", sites.get(1).getName());
        // The site's search address carries the title percent-encoded as UTF-8 in its q parameter.
        assertEquals("https://www.site-b.example/s?q=%E9%95%BF%E6%B2%B3%E8%90%BD%E6%97%A5", sites.get(1).getUrl());
    }

    @Test
    public void detailOfAnUnknownIdIsEmpty() {
        new DetailPresenter((IDetailView) view).getDetail(9999);
        await("loadEmpty");
    }

    @Test
    public void failedRequestReachesLoadError() {
        // Stopping the server first makes the request fail, which the presenter must report as
        // loadError.
        server.stop();
        new CategoryPresenter((IHomeView) view).getCategory(1, "", 0, 1, 20);
        await("loadError");
    }
}
