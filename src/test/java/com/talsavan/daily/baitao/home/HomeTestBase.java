package com.talsavan.daily.baitao.home;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talsavan.daily.baitao.BackendTest;
import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.binding.ItemBroadcastBinding;
import com.talsavan.daily.baitao.home.model.SkuRepository;

import org.junit.Before;

import java.lang.reflect.Field;

/** The backend tests' base with the home tab's helpers; the hot list is prepared as the app's start does. */
public abstract class HomeTestBase extends BackendTest {

    @Before
    public void prepareHotList() {
        SkuRepository.INSTANCE.prepareHotList();
    }

    /** A product of the catalog's shape, put into the backend. */
    protected long addProduct(long id, String name, String cat, String flag) {
        return server.addProduct("{\"id\":" + id + ",\"name\":\"" + name + "\",\"cat\":\"" + cat + "\",\"price\":9900,\"discount\":5900,"
                + "\"snapUp\":100,\"deposit\":990,\"stock\":5,\"sold\":3,\"flags\":[\"" + flag + "\"],\"photos\":[\"img/t" + id + ".png\"]}");
    }

    /** The entry buttons of the home tab's header. */
    protected ItemBroadcastBinding entries(MainActivity main) {
        RecommendFragment[] recommend = new RecommendFragment[1];
        waitFor(() -> (recommend[0] = (RecommendFragment) fragment(main, "home").getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendFragment).findFirst().orElse(null)) != null && recommend[0].getView() != null);
        return ItemBroadcastBinding.bind(recommend[0].requireView().findViewById(R.id.head_frag));
    }

    /** What a pull up at the end of the list does: the page's own load-more listener runs. */
    protected static void loadMore(SmartRefreshLayout layout) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
    }
}
