/*
 * Builds three RxJava Singles over installed-app data. Each does its work inside fromCallable, so
 * nothing runs until subscription, and the work runs on whatever thread the subscriber chooses.
 * singleGetAllInstallApp produces the PInfo list that the other two take as cachedApps, so it has
 * to finish first. Both later Singles index that list by package name: one keeps the stored
 * packages that are installed, the other finds supported packages that are missing.
 */
package com.beltetec.allinone.messageallinone.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.beltetec.allinone.messageallinone.R;
import com.beltetec.allinone.messageallinone.data.db.DBHelper;
import com.beltetec.allinone.messageallinone.data.entity.EntityInstallInfo;
import com.beltetec.allinone.messageallinone.data.entity.PInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the installed apps from the package manager and matches them with the supported apps.
 */
public class GetDataUserCase {

    /**
     * Every installed package with its label and icon.
     */
    public static Single<ArrayList<PInfo>> singleGetAllInstallApp(Context context) {
        return Single.fromCallable(() -> {
            PackageManager packageManager = context.getPackageManager();
            ArrayList<PInfo> result = new ArrayList<>();
            // Flag 0 requests no extra package details; each label and icon is loaded from the
            // package's ApplicationInfo.
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                ApplicationInfo info = packageInfo.applicationInfo;
                result.add(new PInfo(info.loadLabel(packageManager).toString(), packageInfo.packageName,
                        info.loadIcon(packageManager)));
            }
            return result;
        });
    }

    /**
     * The stored supported packages that are among the installed apps, each with its label.
     */
    public static Single<List<EntityInstallInfo>> singleGetAllApp(Context context, ArrayList<PInfo> cachedApps) {
        return Single.fromCallable(() -> {
            // The map turns each stored-package check into one hash lookup instead of a scan of
            // cachedApps.
            Map<String, PInfo> installed = byPackage(cachedApps);
            List<EntityInstallInfo> result = new ArrayList<>();
            for (EntityInstallInfo stored : new DBHelper(context).getAllPackage()) {
                PInfo app = installed.get(stored.getPackageName());
                if (app != null) {
                    // The label comes from the package manager and the count from the database, so
                    // a stored row's empty name is filled in. Stored packages that are not
                    // installed are dropped, and database order is kept.
                    result.add(new EntityInstallInfo(app.getAppname(), stored.getCount(), stored.getPackageName()));
                }
            }
            return result;
        });
    }

    /**
     * The package names of the supported apps that are not installed.
     */
    public static Single<ArrayList<String>> singleGetAppNoInstance(Context context, ArrayList<PInfo> cachedApps) {
        return Single.fromCallable(() -> {
            Map<String, PInfo> installed = byPackage(cachedApps);
            ArrayList<String> result = new ArrayList<>();
            for (String packageName : context.getResources().getStringArray(R.array.default_support_app_list)) {
                // The resource array's order is kept, and a package listed twice in the array
                // appears twice in the result.
                if (!installed.containsKey(packageName)) {
                    result.add(packageName);
                }
            }
            return result;
        });
    }

    private static Map<String, PInfo> byPackage(ArrayList<PInfo> apps) {
        Map<String, PInfo> map = new HashMap<>();
        for (PInfo app : apps) {
            // When two entries share a package name, the later one wins.
            map.put(app.getPname(), app);
        }
        return map;
    }
}
