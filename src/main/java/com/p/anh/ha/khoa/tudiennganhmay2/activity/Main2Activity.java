/*
 * Hosts the dictionary's five pages in a ViewPager driven by a bottom navigation bar and a
 * floating search button, and on creation uploads locally stored word additions and word requests
 * that have not yet reached the server. Navigation taps only move the pager. The pager's
 * page-selected callback then runs selectPage, which checks the matching menu item, sets the
 * button's selected state and recolors its icon. The upload is a chain (sendDataToServer,
 * getListWordRequest, getListWordAdded, sendServer), where each step fills the same SendListWords
 * object and calls the next one. Each step catches and logs its own failure, which ends the chain
 * at that step, and on a success reply every item the server returns is marked as sent in its
 * table.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydafen.lbmsg.dialog.LBMsgNotify;
import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.adapter.ViewPagerAdapter;
import com.p.anh.ha.khoa.tudiennganhmay2.common.HttpUtils;
import com.p.anh.ha.khoa.tudiennganhmay2.common.SpeakWord;
import com.p.anh.ha.khoa.tudiennganhmay2.customview.BottomNavigationCustom;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestRes;
import com.p.anh.ha.khoa.tudiennganhmay2.fragment.FrmMore;
import com.p.anh.ha.khoa.tudiennganhmay2.fragment.FrmRecent;
import com.p.anh.ha.khoa.tudiennganhmay2.fragment.FrmSearch;
import com.p.anh.ha.khoa.tudiennganhmay2.fragment.FrmSuggestion;
import com.p.anh.ha.khoa.tudiennganhmay2.fragment.FrmYourWords;
import com.p.anh.ha.khoa.tudiennganhmay2.server.define.ResDefine;
import com.p.anh.ha.khoa.tudiennganhmay2.server.model.AddedRequestList;
import com.p.anh.ha.khoa.tudiennganhmay2.server.model.ResListAddedRequest;
import com.p.anh.ha.khoa.tudiennganhmay2.server.model.SendListWords;

import java.lang.reflect.Type;

public class Main2Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Class label sent with every trace-log entry from this activity.
     */
    private static final String CLASS_NAME = "Main2Activity.class";
    /**
     * Page indexes in the pager. They must match the order in which setupViewPager adds fragments
     * and the order of items in the bottom navigation menu, because selectPage looks menu items up
     * by these positions.
     */
    private static final int NAVB_RECENT = 0;
    private static final int NAVB_YOUR_WORDS = 1;
    private static final int NAVB_SEARCH = 2;
    private static final int NAVB_SUGGESTION = 3;
    private static final int NAVB_MORE = 4;

    /**
     * Endpoint passed to LBTraceLogSer.insert by every catch block; the integer argument in those
     * calls tells apart the catch sites within one method.
     */
    private static final String LOG_CONTROLLER_URL = "https://dictionary-service.example/tracelog/v1/controller/api/req/insert.php";
    private static final String LOG_TYPE_ERROR = "ERROR";
    /**
     * Endpoint that receives the JSON of unsent words from sendServer.
     */
    private static final String SERVER_ADD_AND_REQUEST_WORD = "https://dictionary-service.example/gdic/v1/controller/api/req/insert_list_words.php";

    private BottomNavigationCustom _bottomNavigation = null;
    private ViewPager _viewPager = null;
    /**
     * Menu item checked by the last selectPage call. It is null until the first page change, and
     * selectPage treats that case as the search item being the one checked.
     */
    private MenuItem _prevMenuItem = null;
    private FloatingActionButton _fabSearch = null;

    /**
     * Selected navigation items and the selected button background use COLOR_SEL. Unselected
     * navigation text and icons and the unselected button icon use COLOR_UNSEL.
     */
    private static final String COLOR_SEL = "#FF2D55";
    private static final String COLOR_UNSEL = "#707070";

    /**
     * Background of the search button when it is not selected.
     */
    private static final String COLOR_WHITE = "#FFFFFF";


    /**
     * Order matters here: setContentView must create the views before init looks them up, and the
     * upload starts only after the UI is wired. The ads callback is empty, so nothing waits on ad
     * initialization.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_activity_main);
        getSupportActionBar().hide();

        // The light status bar flag, which gives dark status icons, exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        init();
        sendDataToServer();

    }

    /**
     * Looks up the three views, applies the color state lists and connects the navigation and
     * pager listeners before setupViewPager moves the pager to the search page.
     */
    private void init() {
        _viewPager = findViewById(R.id.k_activity_main_view_pager_id);
        _bottomNavigation = findViewById(R.id.k_activity_main_nvgb_id);
        _fabSearch = findViewById(R.id.k_activity_main_fab_search_id);

        _fabSearch.setOnClickListener(this);


        // Checked items take the selected color. The empty state set matches everything else and
        // must stay last, because the first matching entry wins.
        final ColorStateList navigationColorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        Color.parseColor(COLOR_SEL),
                        Color.parseColor(COLOR_UNSEL)
                }
        );

        // Same pattern keyed on the selected state that the button gets from setSelected. For
        // example, on the search page the background is COLOR_SEL and on any other page it is
        // white.
        final ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        Color.parseColor(COLOR_SEL),
                        Color.parseColor(COLOR_WHITE)
                }
        );

        _fabSearch.setBackgroundTintList(colorStateList);

        // The limit counts pages kept on each side of the current one, so using the item count
        // (five) keeps every page's fragment alive whichever page is shown.
        _viewPager.setOffscreenPageLimit(_bottomNavigation.getItemCount());
        _bottomNavigation.setItemTextColor(navigationColorStateList);
        _bottomNavigation.setIconTintList(navigationColorStateList);

        // Maps each menu id to its pager index. The button is marked selected only for the search
        // item.
        _bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                try {
                    switch (menuItem.getItemId()) {
                        case R.id.k_menu_navb_recent:
                            _fabSearch.setSelected(false);
                            _viewPager.setCurrentItem(NAVB_RECENT);
                            break;
                        case R.id.k_menu_navb_your_words:
                            _fabSearch.setSelected(false);
                            _viewPager.setCurrentItem(NAVB_YOUR_WORDS);
                            break;
                        case R.id.k_menu_navb_search:
                            _fabSearch.setSelected(true);
                            _viewPager.setCurrentItem(NAVB_SEARCH);
                            break;
                        case R.id.k_menu_navb_suggestion:
                            _fabSearch.setSelected(false);
                            _viewPager.setCurrentItem(NAVB_SUGGESTION);
                            break;
                        case R.id.k_menu_navb_more:
                            _fabSearch.setSelected(false);
                            _viewPager.setCurrentItem(NAVB_MORE);
                            break;

                    }

                } catch (Exception e) {
                    LBTraceLogSer.insert(Main2Activity.this, LOG_CONTROLLER_URL, CLASS_NAME, "init", 1, LOG_TYPE_ERROR, e.getMessage());
                }
                // Returning false tells the navigation view not to check the tapped item itself.
                // Checking is left to selectPage, which runs when the pager reports the new page.
                return false;
            }
        });

        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Fires for swipes as well as for setCurrentItem calls, so menu and button state
            // follow the page however it was reached.
            @Override
            public void onPageSelected(int position) {
                try {
                    selectPage(position);
                } catch (Exception e) {
                    LBTraceLogSer.insert(Main2Activity.this, LOG_CONTROLLER_URL, CLASS_NAME, "init", 2, LOG_TYPE_ERROR, e.getMessage());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setupViewPager(_viewPager);


    }

    /**
     * Fragments are added in NAVB_* order, so adapter position equals menu position. The pager
     * then opens on the search page with the button selected.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new FrmRecent());
            adapter.addFragment(new FrmYourWords());
            adapter.addFragment(new FrmSearch());
            adapter.addFragment(new FrmSuggestion());
            adapter.addFragment(new FrmMore());
            viewPager.setAdapter(adapter);
            _fabSearch.setSelected(true);
            _viewPager.setCurrentItem(NAVB_SEARCH);
        } catch (Exception e) {
            LBTraceLogSer.insert(Main2Activity.this, LOG_CONTROLLER_URL, CLASS_NAME, "setupViewPager", 1, LOG_TYPE_ERROR, e.getMessage());
        }
    }



    /**
     * Keeps exactly one menu item checked. Before any page change has been recorded, the starting
     * search item is the one to uncheck.
     */
    private void selectPage(int currentPage) {
        if (_prevMenuItem != null) {
            _prevMenuItem.setChecked(false);
        } else {
            _bottomNavigation.getMenu().getItem(NAVB_SEARCH).setChecked(false);
        }


        // Looks the menu item up by page position, which relies on menu and pager order matching.
        // The item is kept so the next call can uncheck it without scanning the menu.
        _bottomNavigation.getMenu().getItem(currentPage).setChecked(true);
        _prevMenuItem = _bottomNavigation.getMenu().getItem(currentPage);

        // The search page is the only page where the button shows as selected.
        if (currentPage == NAVB_SEARCH) {
            _fabSearch.setSelected(true);
        } else {
            _fabSearch.setSelected(false);
        }

        // Must come after the setSelected calls above, because setColorFab picks the icon from the
        // button's current selected state.
        setColorFab();

    }

    /**
     * The button only moves the pager to the search page, and selectPage then updates the menu.
     * Unlike the other handlers, a failure here is shown to the user through LBMsgNotify as well
     * as logged.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.k_activity_main_fab_search_id) {
                _fabSearch.setSelected(true);
                _viewPager.setCurrentItem(NAVB_SEARCH);
            }
        } catch (Exception e) {
            LBMsgNotify.show(this, e.getMessage());
            LBTraceLogSer.insert(this, LOG_CONTROLLER_URL, CLASS_NAME, "onClick", 1, LOG_TYPE_ERROR, e.getMessage());
        }
    }


    /**
     * Chooses between the white icon and the grey icon by the button's selected state; it is
     * called only from selectPage.
     */
    private void setColorFab() {
        if (_fabSearch.isSelected()) {
            // Copying through the constant state and mutating means the color filter changes only
            // this copy, not the drawable shared by other users of the resource. MULTIPLY by
            // opaque white leaves the icon's colors unchanged.
            Drawable mDrawable = getResources().getDrawable(R.drawable.k_ic_search_white).getConstantState().newDrawable();
            mDrawable.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            _fabSearch.setImageDrawable(mDrawable);
        } else {
            Drawable mDrawable = getResources().getDrawable(R.drawable.k_ic_search).getConstantState().newDrawable();
            // The unselected icon takes the grey of the unselected navigation items.
            mDrawable.mutate().setColorFilter(Color.parseColor(COLOR_UNSEL), PorterDuff.Mode.MULTIPLY);
            _fabSearch.setImageDrawable(mDrawable);
        }
    }

    /**
     * Starts the upload chain with an empty SendListWords, which the next two steps fill with
     * unsent word requests and unsent added words.
     */
    private void sendDataToServer() {
        try {
            SendListWords sendListWords = new SendListWords();
            getListWordRequest(MainDatabase.getInstance(this), sendListWords);
        } catch (Exception e) {
            LBTraceLogSer.insert(this, LOG_CONTROLLER_URL, CLASS_NAME, "sendDataToServer", 1, LOG_TYPE_ERROR, e.getMessage());
        }
    }

    /**
     * Reads the word requests not yet sent and stores them on the shared object before moving on
     * to added words. If the read throws, nothing is sent.
     */
    private void getListWordRequest(MainDatabase db, SendListWords sendListWords) {
        try {
            WordRequestDao wordRequestDao = WordRequestRes.getInstance(db.wordRequestDao());
            sendListWords.setWordRequests(wordRequestDao.getNotSendToServer());
            getListWordAdded(db, sendListWords);
        } catch (Exception e) {
            LBTraceLogSer.insert(this, LOG_CONTROLLER_URL, CLASS_NAME, "getListWordRequest", 1, LOG_TYPE_ERROR, e.getMessage());
        }

    }

    /**
     * Second half of the gathering step: adds the unsent added words and hands the complete object
     * to sendServer.
     */
    private void getListWordAdded(MainDatabase db, SendListWords sendListWords) {
        try {
            WordAddedDao wordAddedDao = WordAddedRes.getInstance(db.wordAddedDao());
            sendListWords.setWordAddeds(wordAddedDao.getNotSendToServer());
            sendServer(sendListWords);
        } catch (Exception e) {
            LBTraceLogSer.insert(this, LOG_CONTROLLER_URL, CLASS_NAME, "getListWordRequest", 1, LOG_TYPE_ERROR, e.getMessage());
        }
    }

    /**
     * Posts the gathered lists as JSON and updates local flags when a reply arrives. The reply is
     * parsed with the same Gson instance that serialized the request.
     */
    private void sendServer(SendListWords sendListWords) {
        if (sendListWords == null) return;
        try {
            final Gson gson = new Gson();
            String json = gson.toJson(sendListWords);

            if (json.isEmpty()) return;

            HttpUtils httpUtils = new HttpUtils(this, new HttpUtils.VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        if (response == null || response.isEmpty()) return;

                        Type type = new TypeToken<ResListAddedRequest>() {
                        }.getType();

                        ResListAddedRequest res = gson.fromJson(response, type);

                        if (res == null) return;

                        // A reply without the success code, or with a null or empty item list,
                        // updates nothing, so no row is marked as sent.
                        if (res.getCode() != ResDefine.SUCCESS ||
                                res.getAddedRequestLists() == null || res.getAddedRequestLists().size() == 0)
                            return;

                        // Mark every word acknowledged by the server as sent
                        for (AddedRequestList item : res.getAddedRequestLists()) {
                            updateAddedRequest(item);
                        }

                    } catch (Exception e) {
                        LBTraceLogSer.insert(Main2Activity.this, LOG_CONTROLLER_URL, CLASS_NAME, "sendServer", 1, LOG_TYPE_ERROR, e.getMessage());
                    }
                }
            });
            httpUtils.call(SERVER_ADD_AND_REQUEST_WORD, json);

        } catch (Exception e) {
            LBTraceLogSer.insert(this, LOG_CONTROLLER_URL, CLASS_NAME, "sendServer", 2, LOG_TYPE_ERROR, e.getMessage());
        }
    }

    /**
     * Each acknowledged item carries a kind and an id. "ADD" marks the added-word row with that id
     * and "REQ" marks the word-request row; any other kind is ignored, and a null kind throws and
     * is only logged.
     */
    private void updateAddedRequest(AddedRequestList addedRequestList) {
        try {
            MainDatabase db = MainDatabase.getInstance(this);
            WordAddedDao wordAddedDao = WordAddedRes.getInstance(db.wordAddedDao());
            WordRequestDao wordRequestDao = WordRequestRes.getInstance(db.wordRequestDao());
            if (addedRequestList.getMa().equals("ADD")) {
                wordAddedDao.updateIsServer(addedRequestList.getId());

            } else if (addedRequestList.getMa().equals("REQ")) {
                wordRequestDao.updateIsServer(addedRequestList.getId());
            }
        } catch (Exception e) {
            LBTraceLogSer.insert(this, LOG_CONTROLLER_URL, CLASS_NAME, "updateAddedRequest", 1, LOG_TYPE_ERROR, e.getMessage());
        }
    }

    /**
     * Calls SpeakWord.stop before the framework teardown in super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        SpeakWord.stop();
        super.onDestroy();
    }
}
