/*
 * Turns API result messages into local side effects. handleMessage shows the payload in debug mode
 * first. For MSG_OK it reads req_id from the message bundle and picks a branch. Most branches
 * check the response code for 200, then update settings, DAOs or caches, while other codes go to
 * ApiTaker.handleError. Requests 8 and 10 are handed back to ApiTaker, and network or server error
 * messages go to ApiTaker.handleResponse. All branches share ApiTaker.appContext and the DAO
 * singletons.
 */
package com.obretra.android.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obretra.android.api.model.ApiResult;
import com.obretra.android.config.DebugConfig;
import com.obretra.android.db.ClassifyPropertyDao.ClassifyProperty;
import com.obretra.android.db.ClassifyPropertyDao;
import com.obretra.android.db.CrashLogDao;
import com.obretra.android.db.IdRecordDao;
import com.obretra.android.db.PackageDao;
import com.obretra.android.db.ScreenEventDao;
import com.obretra.android.db.SettingsDatabase;
import com.obretra.android.db.AppInfoDao;
import com.obretra.android.notifyshare.AppSettings;
import com.obretra.android.notifyshare.CollectionUtils;
import com.obretra.android.notifyshare.InfoFormatter;
import com.obretra.android.notifyshare.JsonUtils;
import com.obretra.android.notifyshare.LogUtils;
import com.obretra.android.notifyshare.ToastUtils;
import com.obretra.androidnsbaqg.R;
import com.umeng.a.f;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * api请求响应处理
 */
final class ApiResponseHandler extends Handler{
    /**
     * Uses the no-argument Handler constructor, so it binds to the Looper of the creating thread,
     * which must have one or construction throws.
     */
    ApiResponseHandler() {

    }

    /**
     * 处理请求,得到正常响应后，执行相应的存储或其他操作
     * @param msg API接口返回的信息，如果有错误，则会进行错误处理。否则会进行数据操作
     */
    @Override
    public void handleMessage(Message msg) {
        // In debug mode every message kind, errors included, is shown as its payload serialized to
        // JSON.
        if(DebugConfig.isDebugMode()) {
            ToastUtils.show(JsonUtils.toJson(msg.obj));
        }

        // MSG_OK is the success path, dispatched by req_id below; the two error codes go to
        // ApiTaker.handleResponse; any other value is ignored.
        switch (msg.what) {
            // 请求成功,执行请求相关的其他操作
            case ApiTaker.MSG_OK:
                Bundle okData = msg.getData();
                // req_id travels in the bundle attached to the message, not in msg.obj; a missing
                // key reads as 0, which no case matches, so it lands in the default branch.
                int reqId = okData.getInt("req_id");

                try {
                    // Each case casts msg.obj to the type its request produced: ApiResult for 2
                    // and 4, JsonObject for the JSON cases. A mismatch throws ClassCastException, which the
                    // catch below reports with code 0.
                    switch (reqId) {
                        // 同步元数据版本
                        case 1:
                            JsonObject resBodyMeta = (JsonObject)msg.obj;
                            int respCodeMeta = JsonUtils.getInt(resBodyMeta, "code");
                            // A non-200 code stops here, so neither version is saved and the sync
                            // is not marked.
                            if (respCodeMeta != 200) {
                                ApiTaker.handleError(reqId, respCodeMeta, JsonUtils.getString(resBodyMeta, "msg"));
                                break;
                            }
                            LogUtils.i(ApiTaker.TAG, "success sync meta version");

                            // Both versions are read by nested path, res.classify.ver and
                            // res.classifyColor.ver; the second one is what gets stored as the
                            // classify color version.
                            int classifyVer = JsonUtils.getInt(resBodyMeta, "res", "classify", "ver");
                            int propVer = JsonUtils.getInt(resBodyMeta, "res", "classifyColor", "ver");

                            // 得到的最新版本号更新到本地
                            AppSettings.ClassifyVersions.saveClassifyVersion(classifyVer);
                            AppSettings.ClassifyVersions.saveClassifyColorVersion(propVer);


                            // Marked as synced only after both versions are stored.
                            AppSettings.markSynced(ApiTaker.appContext);
                            f.a(ApiTaker.appContext, "sync_meta_version", InfoFormatter.toJson(new InfoFormatter.Pair("result", "ok")));
                            break;
                        // 上传统计
                        case 2:
                            ApiResult respStats = (ApiResult) msg.obj;
                            if (respStats.getCode() == 200) {
                                LogUtils.i(ApiTaker.TAG, "success post stats");
                                // The ids of the rows that were sent come back in the bundle, so
                                // only those rows are deleted and any row not listed stays.
                                int[] updateIds = okData.getIntArray("event_ids");
                                int[] updatePkgIds = okData.getIntArray("pkg_history_ids");
                                SettingsDatabase.getInstance(ApiTaker.appContext).clear();

                                // 更新后,删除本地记录
                                Set<Integer> delIdSet = new HashSet<Integer>();
                                // A null or empty array leaves the set empty, and deleteByIds is
                                // still called with that empty set.
                                if (!CollectionUtils.isEmpty(updateIds)) {
                                    for (int i : updateIds) {
                                        delIdSet.add(i);
                                    }
                                }
                                ScreenEventDao.getInstance(ApiTaker.appContext).deleteByIds(delIdSet);

                                delIdSet.clear();
                                if (!CollectionUtils.isEmpty(updatePkgIds)) {
                                    for (int i : updatePkgIds) {
                                        delIdSet.add(i);
                                    }
                                }
                                PackageDao.getInstance(ApiTaker.appContext).deleteByIds(delIdSet);
                                f.a(ApiTaker.appContext, "post_stats", InfoFormatter.toJson(new InfoFormatter.Pair("result", "ok")));
                            } else {
                                ApiTaker.handleError(reqId, respStats.getCode(), respStats.getMsg());
                            }
                            break;
                        // 同步黑名单
                        case 4:
                            // Success stores nothing; only the log line and the result event
                            // follow.
                            ApiResult respBlackList = (ApiResult) msg.obj;
                            if (respBlackList.getCode() == 200) {
                                LogUtils.i(ApiTaker.TAG, "success sync black list");
                                f.a(ApiTaker.appContext, "sync_blacklist", InfoFormatter.toJson(new InfoFormatter.Pair("result", "ok")));
                            } else {
                                ApiTaker.handleError(reqId, respBlackList.getCode(), respBlackList.getMsg());
                            }
                            break;
                        // 同步分类属性
                        case 6: {
                            JsonObject resBodyProperty = (JsonObject)msg.obj;
                            int respCodeProperty = JsonUtils.getInt(resBodyProperty, "code");
                            if (respCodeProperty == 200) {
                                LogUtils.i(ApiTaker.TAG, "success sync classify property");
                                // The whole list is built from the response before a single
                                // replaceAll call writes it.
                                List<ClassifyProperty> list = new ArrayList<ClassifyProperty>();
                                JsonArray data = JsonUtils.getArray(resBodyProperty, "res");
                                for (JsonElement d : data) {
                                    ClassifyProperty p = new ClassifyProperty();
                                    // category is always the empty string here; only name and
                                    // color come from each element of res.
                                    p.category = "";
                                    p.name = JsonUtils.getString(d, "name");
                                    p.color = JsonUtils.getString(d, "color");
                                    list.add(p);
                                }
                                ClassifyPropertyDao.getInstance(ApiTaker.appContext).replaceAll(list);

                                // 清除classify cache
                                AppSettings.ClassifyCache.clear();
                                f.a(ApiTaker.appContext, "sync_classify_property", InfoFormatter.toJson(new InfoFormatter.Pair("result", "ok")));
                            } else {
                                ApiTaker.handleError(reqId, respCodeProperty, JsonUtils.getString(resBodyProperty, "msg"));
                            }
                            break;
                        }
                        // 同步应用分类
                        case 7:
                            JsonObject resBodyApps = (JsonObject) msg.obj;
                            int respCodeApps = JsonUtils.getInt(resBodyApps, "code");
                            if (respCodeApps == 200) {
                                LogUtils.i(ApiTaker.TAG, "success sync apps info");
                                // res is an object keyed by package name, and each value holds
                                // classify, tagsRank and selfTags.
                                JsonObject data = JsonUtils.getObject(resBodyApps, "res");
                                List<AppInfoDao.AppInfoEntry> list = new ArrayList<AppInfoDao.AppInfoEntry>();
                                for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                                    String pkgName = entry.getKey();
                                    JsonElement value = entry.getValue();
                                    String classify = JsonUtils.getString(value, "classify");

                                    AppInfoDao.AppInfoEntry appInfo = new AppInfoDao.AppInfoEntry();

                                    JsonArray ranks = JsonUtils.getArray(value, "tagsRank");
                                    // When JsonUtils.isEmpty reports the array empty, tagsRank is
                                    // left unset on the entry rather than set to an empty list;
                                    // selfTags below follows the same rule.
                                    if (!JsonUtils.isEmpty(ranks)) {
                                        List<AppInfoDao.TagRank> tr = new ArrayList<AppInfoDao.TagRank>(JsonUtils.getSize(ranks));
                                        for (JsonElement rr : ranks) {
                                            AppInfoDao.TagRank r = new AppInfoDao.TagRank();
                                            r.name = JsonUtils.getString(rr, "name");
                                            r.weight = JsonUtils.getInt(rr, "weight");
                                            tr.add(r);
                                        }
                                        appInfo.tagsRank = tr;
                                    }

                                    JsonArray self = JsonUtils.getArray(value, "selfTags");
                                    if (!JsonUtils.isEmpty(self)) {
                                        List<String> strs = new ArrayList<String>(JsonUtils.getSize(self));
                                        for (JsonElement vd : self) {
                                            // Each selfTags element is an object, and only its
                                            // name field is kept.
                                            strs.add(JsonUtils.getString(vd, "name"));
                                        }
                                        appInfo.selfTags = strs;
                                    }

                                    appInfo.pkgName = pkgName;
                                    appInfo.classify = classify;
                                    // Every entry saved from this response gets type -11.
                                    appInfo.type = -11;
                                    list.add(appInfo);
                                }
                                AppInfoDao.getInstance(ApiTaker.appContext).saveAll(list);

                                // is_all comes from the bundle and defaults to false; only a full
                                // sync refreshes the apps and classify caches, while a partial one
                                // just logs.
                                boolean isAllClassify = okData.getBoolean("is_all", false);
                                if (isAllClassify) {
                                    LogUtils.i(ApiTaker.TAG, "success sync all apps info(classify)");
                                    // 清除缓存
                                    AppSettings.ClassifyCache.refreshAppsInfo();
                                    AppSettings.ClassifyCache.refreshClassifyInfo();
                                } else {
                                    LogUtils.i(ApiTaker.TAG, "success sync simple apps info(classify)");
                                }
                                f.a(ApiTaker.appContext, "sync_apps_classify", InfoFormatter.toJson(new InfoFormatter.Pair("result", "ok")));
                            } else {
                                ApiTaker.handleError(reqId, respCodeApps, JsonUtils.getString(resBodyApps, "msg"));
                            }
                            break;
                        case 8:
                            // No response code check is done here; the whole download result goes
                            // to ApiTaker.handleDownload.
                            ApiTaker.handleDownload(msg, reqId);
                            break;
                        // 系统时间校准
                        case 9:
                            JsonObject resBody = (JsonObject)msg.obj;
                            int respCode = JsonUtils.getInt(resBody, "code");
                            if(respCode == 200){
                                LogUtils.i(ApiTaker.TAG, "success sync server time");
                                long serverTime = JsonUtils.getLong(resBody, "res", "serverTime");
                                long localTime = System.currentTimeMillis();
                                // The difference is absolute, so a clock ahead of the server and
                                // one behind it are treated the same. Example: local 1,000,000 and
                                // server 2,000,000 give 1,000,000 ms, about 16.7 minutes, which
                                // passes the 900,000 ms limit and shows the toast.
                                long diff = Math.abs(localTime - serverTime);// 系统时间差
                                // 误差超过15分钟时提示用户更改系统时间
                                if (diff > 15 * 60 * 1000) {
                                    Toast.makeText(ApiTaker.appContext, ApiTaker.appContext.getString(R.string.err_system_time1), Toast.LENGTH_LONG).show();
                                }
                            }else{
                                ApiTaker.handleError(reqId, respCode, JsonUtils.getString(resBody, "msg"));
                            }
                            break;
                        case 10:
                            // As with downloads, the upload result goes whole to
                            // ApiTaker.handleUpload with no code check here.
                            ApiTaker.handleUpload(msg, reqId);
                            break;
                        // 上传崩溃日志
                        case 12: {
                            JsonObject resBodyCrash = (JsonObject)msg.obj;
                            int respCodeCrash = JsonUtils.getInt(resBodyCrash, "code");
                            if (respCodeCrash == 200) {
                                // A missing id reads as -1, and that value is still passed to
                                // delete.
                                int id = okData.getInt("id", -1);

                                CrashLogDao.getInstance(ApiTaker.appContext).delete(id);

                                LogUtils.i(ApiTaker.TAG, "post crash log success!");
                            } else {
                                ApiTaker.handleError(reqId, respCodeCrash, JsonUtils.getString(resBodyCrash, "msg"));
                            }
                            break;
                        }
                        case 15:
                            JsonObject resBodyStatistics = (JsonObject)msg.obj;
                            int respCodeStatistics = JsonUtils.getInt(resBodyStatistics, "code");
                            if (respCodeStatistics == 200) {
                                // Unlike the stats case, a null ids array skips the delete
                                // entirely.
                                int[] ids = okData.getIntArray("ids");
                                if (ids != null) {
                                    Set<Integer> idSet = new HashSet<Integer>();
                                    for (int id : ids) {
                                        idSet.add(id);
                                    }
                                    IdRecordDao.getInstance(ApiTaker.appContext).deleteByIds(idSet);
                                }

                                LogUtils.i(ApiTaker.TAG, "post crash log success!");
                            } else {
                                ApiTaker.handleError(reqId, respCodeStatistics, JsonUtils.getString(resBodyStatistics, "msg"));
                            }
                            break;
                        // An unknown req_id is only logged; handleError is not called for it.
                        default:
                            // 未知的请求
                            LogUtils.e(ApiTaker.TAG, "unknown api request id: "+reqId);
                            break;
                    }
                }catch (Exception e){
                    // Any exception in a branch, a failed cast or a DAO error alike, is reported
                    // with code 0 and a fixed message, and the exception object is passed on as
                    // well.
                    ApiTaker.handleError(reqId, 0, "error when deal with api request");
                    f.a(ApiTaker.appContext, e);
                }
                break;
            case ApiTaker.MSG_NETWORK_ERROR:
            case ApiTaker.MSG_SERVER_ERROR:
                // Both error kinds share one path, and the whole Message is passed on.
                ApiTaker.handleResponse(msg);
                break;
            default:
                break;
        }
    }
}
