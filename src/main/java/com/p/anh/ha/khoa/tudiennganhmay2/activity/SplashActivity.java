/*
 * Shows the start screen, which offers a link to another dictionary app in the store alongside a
 * skip option, and decides when to move on to Main2Activity. The first answer to the offer is
 * saved through SharedRef. On every later launch, onCreate first runs updateDataBase, which reads
 * the newest date and id from the local dictionary table and then pulls changes from the server
 * page by page through startUpdate, applying new, updated and deleted entries. _page and _newestID
 * carry the state across those pages. The update ends in gotoMain when the device is offline, when
 * the local table gives no baseline, or when the server returns no more changes.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.common.HttpUtils;
import com.p.anh.ha.khoa.tudiennganhmay2.common.SharedRef;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.define.Mode;
import com.p.anh.ha.khoa.tudiennganhmay2.server.define.ResDefine;
import com.p.anh.ha.khoa.tudiennganhmay2.server.model.EngVieResponse;
import com.p.anh.ha.khoa.tudiennganhmay2.server.model.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {
    private static final String CLASS_NAME = "SplashActivity.class";
    private static final String LOG_CONTROLLER_URL = "https://dictionary-service.example/tracelog/v1/controller/api/req/insert.php";
    private static final String LOG_TYPE_ERROR = "ERROR";
    private static final String SERVER_GET_DATABASE_UPDATE = "https://dictionary-service.example/gdic/v1/controller/api/get/get_database_update.php";
    /**
     * Page number sent with each request. It starts at 1 and grows by one after each page is
     * applied.
     */
    private int _page = 1;
    /**
     * Highest local entry id. Each new entry from the server takes the next value; for example, a
     * newest id of 500 gives 501 and 502 to two new entries, in order.
     */
    private Integer _newestID = -1;
    private TextView _txtUpd = null;
    private TextView _txtDownload = null;
    private TextView _txtSkip = null;
    private SharedRef _sharedRef = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // SharedRef must be ready before the flag check below and before the click handlers save
        // to it.
        _sharedRef = SharedRef.init(this);
        // Once the offer was answered, the dictionary is updated from the server first; every path
        // of the update ends in gotoMain. onCreate still continues into init meanwhile.
        if(_sharedRef.getSkipGdicLite()){
            updateDataBase();
        }
        // The buttons are wired whether or not an update started.
        init();
    }

    private void init() {

        _txtUpd = findViewById(R.id.activity_splash_txt_id);
        _txtDownload = findViewById(R.id.activity_splash_txt_download_id);
        _txtSkip = findViewById(R.id.activity_splash_txt_skip_id);


        // Opens the main screen and finishes the splash first, then the store page. If no app
        // handles the store scheme, the same listing is opened as a web page.
        _txtDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    gotoMain();
                    Uri uri = Uri.parse("market://details?id=com.sydafen.gdic_lite");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // To count with Play market backstack, After pressing back button,
                    // to taken back to our application, we need to add following flags to intent.
                    goToMarket.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=com.sydafen.gdic_lite")));
                    }
                    // The answer is saved only after the store intent starts. If either
                    // startActivity throws, the catch drops the error and the flag stays unset.
                    _sharedRef.saveSkipGdicLite(true);

                }catch (Exception e){

                }

            }
        });

        // Skipping also counts as an answer, so from the next launch the update runs.
        _txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    gotoMain();
                    _sharedRef.saveSkipGdicLite(true);
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Checks connectivity and the local baseline before the first request. With no connection, or
     * with a null newest date or a null or -1 newest id, there is nothing to compare against and
     * the main screen opens directly.
     */
    private void updateDataBase() {
        try {
            if (AppCommon.isOnline(this) == false) {
                gotoMain();
                return;
            }

            EngVieDao engVieDao = EngVieRes.getInstance(MainDatabase.getInstance(this).engVieDao());
            String newestDate = engVieDao.getNewestDate();
            _newestID = engVieDao.getNewestId();

            if (newestDate == null || _newestID == null || _newestID == -1) {
                gotoMain();
                return;
            }
            startUpdate(engVieDao, newestDate);

        } catch (Exception e) {
            e.printStackTrace();
            LBTraceLogSer.insert(SplashActivity.this, LOG_CONTROLLER_URL, CLASS_NAME, "updateDataBase", 1, LOG_TYPE_ERROR, e.getMessage());
        }
    }

    // Fetches one page of dictionary changes, applies it, then requests the next page until none remain
    private void startUpdate(final EngVieDao engVieDao, String newestDate) {
        if (AppCommon.isOnline(this) == false) {
            gotoMain();
            return;
        }
        // newest_date is the same for every page, so only the page number moves the server through
        // the change list.
        Map<String, String> params = new HashMap<>();
        params.put("newest_date", newestDate);
        params.put("page", String.valueOf(_page));
        HttpUtils httpUtils = new HttpUtils(this, new HttpUtils.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (response == null || response.isEmpty()) {
                        gotoMain();
                        return;
                    }

                    Gson gson = new Gson();
                    Type type = new TypeToken<Response<List<EngVieResponse>>>() {
                    }.getType();

                    Response res = gson.fromJson(response, type);

                    // Any unusable reply ends the update and opens the main screen, which is also
                    // how the paging loop stops.
                    if (res == null || res.getCode() != ResDefine.SUCCESS) {
                        gotoMain();
                        return;
                    }

                    // The TypeToken makes Gson build a list of EngVieResponse, so the unchecked
                    // cast from the raw Response holds.
                    List<EngVieResponse> engVieResponseList = (List<EngVieResponse>) res.getResponse();

                    if (engVieResponseList == null || engVieResponseList.size() == 0) {
                        gotoMain();
                        return;
                    }
                    _txtUpd.setText(getString(R.string.update_database));
                    for (int i = 0; i < engVieResponseList.size(); i++) {
                        EngVieResponse item = engVieResponseList.get(i);

                        // Actions other than the three Mode values match no case and are skipped.
                        switch (item.getAction()) {
                            case Mode.NEW:
                                // Ids are assigned locally by counting up from the stored newest
                                // id, and the same value is used as the parent id.
                                _newestID = _newestID + 1;

                                EngVieDB engVieDB = new EngVieDB();
                                engVieDB.setId(_newestID);
                                engVieDB.setMa(item.getMa());
                                engVieDB.setTu(item.getTu());
                                engVieDB.setPhienAm(item.getIdORG());
                                engVieDB.setNghia(item.getNghia());
                                engVieDB.setType(item.getType());
                                engVieDB.setAction(item.getAction());
                                engVieDB.setParentId(_newestID);
                                engVieDB.setCreateDate(item.getCreateDate());
                                engVieDB.setUpdateDate(item.getUpdateDate());

                                engVieDao.insertFromUpdateDatabase(engVieDB);

                                break;
                            case Mode.UPDATE:
                                // Updates and deletes find their row by the server's idORG instead
                                // of by a local id.
                                engVieDao.update(item.getMa(),
                                        item.getTu(),
                                        item.getNghia(),
                                        item.getType(),
                                        item.getAction(),
                                        item.getUpdateDate(),
                                        item.getIdORG());
                                break;
                            case Mode.DELETE:
                                engVieDao.deleteFromUpdateDatabase(item.getIdORG(), item.getUpdateDate());
                                break;
                        }
                    }
                    // The page number advances only after every item of the page has been
                    // processed.
                    _page++;
                    startUpdate(engVieDao, newestDate);

                } catch (Exception e) {
                    e.printStackTrace();
                    LBTraceLogSer.insert(SplashActivity.this, LOG_CONTROLLER_URL, CLASS_NAME, "startUpdate", 1, LOG_TYPE_ERROR, e.getMessage());
                }
            }
        });

        // Each page is requested through callTimeOut, and the next request is made from inside the
        // previous reply's callback.
        httpUtils.callTimeOut(SERVER_GET_DATABASE_UPDATE, params);
    }

    /**
     * Finishes the splash so that pressing back on the main screen does not return to it.
     */
    private void gotoMain() {
        startActivity(new Intent(this, Main2Activity.class));
        finish();
    }


}
