/*
 * Checks, for every app with status OK, whether its tracked packages are still reachable. Only
 * check records with status OK that are still flagged online are requested over HTTP GET. A
 * response other than 200 sends an alert email to a fixed recipient list and marks the record
 * offline with an update time. Records already marked offline are only logged in later runs, so
 * each drop is reported once unless something else resets the flag. Services are held in static
 * fields filled by the autowired setters, and errors are logged per record.
 */
package com.lormebex.sdk.schedule;

import com.lormebex.sdk.core.Constants;
import com.lormebex.sdk.mail.MailSender;
import com.lormebex.sdk.model.PackageCheck;
import com.lormebex.sdk.model.pay.App;
import com.lormebex.sdk.service.AppService;
import com.lormebex.sdk.service.PackageCheckService;
import com.lormebex.sdk.util.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 检查游戏包是否上线接口
 */
@Service
public class PackageCheckTask {
    private final Log log = LogFactory.getLog(PackageCheckTask.class);
    /**
     * Static fields set by the autowired instance setters; the executor uses them, so it needs
     * those setters to have run.
     */
    private static AppService appService;
    private static PackageCheckService packageCheckService;

    public AppService getAppService() {
        return appService;
    }

    @Autowired
    public void setAppService(AppService appService) {
        PackageCheckTask.appService = appService;
    }

    public PackageCheckService getPackageCheckService() {
        return packageCheckService;
    }

    @Autowired
    public void setPackageCheckService(PackageCheckService packageCheckService) {
        PackageCheckTask.packageCheckService = packageCheckService;
    }

    /**
     * 定时任务启动
     */
    public void packageCheckSchedulerTask() {
        log.info("package_check_task-->start...");
        // Exceptions from the executor are printed to stdout and logged, then swallowed.
        try {
            executePackageCheckSchedulerTask();
            log.info("package_check_task-->finish...");
        } catch (Exception e) {
            System.out.println(e.getMessage());
            log.info("package_check_task-->fail..." + e.getMessage());
        }
    }

    /**
     * 执行器
     */
    private void executePackageCheckSchedulerTask() throws Exception {
        // A null or empty app list makes the run do nothing.
        List<App> apps = appService.getAppByStatus(Constants.OK);
        if (null != apps && apps.size() > 0) {
            for (App app : apps) {
                List<PackageCheck> listPackageCheck = packageCheckService.getPackageCheckByAppIdAndStatus(app.getId(), Constants.OK);
                if (null != listPackageCheck && listPackageCheck.size() > 0) {
                    for (PackageCheck packageCheck : listPackageCheck) {
                        try {
                            List<String> list = new ArrayList<String>();
                            // Records flagged offline are skipped with a log line, so an
                            // unreachable package is not requested again on later runs.
                            if (packageCheck.getIsOnline() == Constants.OK) {
                                Pair<Integer, String> pair = HttpClientUtil.get(packageCheck.getPackageCheckUrl());
                                // Any status other than 200 counts as offline, including redirects
                                // and server errors.
                                if (pair.getLeft() != 200) {
                                    // The email is sent inside its own try, so a failed send is
                                    // only logged and the record is still marked offline, which
                                    // means the alert is not retried.
                                    try {
                                        list.add("recipient1@mail.example");
                                        list.add("recipient2@mail.example");
                                        list.add("recipient3@mail.example");
                                        list.add("recipient4@mail.example");
                                        list.add("recipient5@mail.example");
                                        list.add("recipient6@mail.example");

                                        // A checkType of 1 is labelled as a game package and any
                                        // other value as a payment tool package; the subject and
                                        // the body use the same label and package name.
                                        MailSender.getSimpleMailSender().send(list,
                                                (packageCheck.getCheckType() == 1 ? "游戏包" : "支付工具包") + packageCheck.getPackageName()  + "已被下线.",
                                                "经检测," + (packageCheck.getCheckType() == 1 ? "游戏包" : "支付工具包") + packageCheck.getPackageName() + "已被下线,请及时处理.");
                                    } catch (Exception e) {
                                        log.info("package_check_task-->send email exception:" + e.getMessage());
                                    }
                                    packageCheck.setIsOnline(Constants.NO);
                                    packageCheck.setUpdateTime(System.currentTimeMillis());
                                    packageCheckService.updatePackageCheck(packageCheck);
                                } else {
                                    log.info("package_check_task-->online," + app.getId() + "," + packageCheck.getPackageName());
                                }
                            } else {
                                log.info("package_check_task-->off," + app.getId() + "," + packageCheck.getPackageName());
                            }
                        } catch (Exception e) {
                            log.info("package_check_task-->exception..." + e.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Standalone entry point that sends GET requests to three fixed store URLs and prints each
     * status code to stdout.
     */
    public static void main(String[] args) {
    	
    	Pair<Integer, String> pair = HttpClientUtil.get("https://play.google.com/store/apps/details?id=vivi.an.gonew14");
    	System.out.println(pair.getLeft());
    	
    	
    	Pair<Integer, String> pr = HttpClientUtil.get("http://play.google.com/store/apps/details?id=vevo.old.gol11");
    	System.out.println(pr.getLeft());
    	
    	Pair<Integer, String> pr1 = HttpClientUtil.get("http://play.google.com/store/apps/details?id=mm.mi.oldglo10");
    	System.out.println(pr1.getLeft());
    }
}
