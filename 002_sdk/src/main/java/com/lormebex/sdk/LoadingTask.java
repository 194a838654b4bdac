/*
 * An AsyncTask base class that shows a loading ProgressDialog while subclass work runs on a shared
 * fixed pool. Callers start it through executeIfNetOk, which checks connectivity first. With no
 * network it shows a toast and the task never starts, so onPreExecute, the dialog and
 * onPostExecute never run.
 */
package com.lormebex.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lormebex.sdk.util.DeviceUtil;
import com.lormebex.sdk.util.ResourceUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class LoadingTask<Result> extends AsyncTask<Void, Void, Result> {
    ProgressDialog dialog = null;
    Context context;
    /**
     * Static, so every LoadingTask subclass shares these ten threads; any further tasks wait in
     * the pool's queue.
     */
    public static ThreadPoolExecutor threadPool = (ThreadPoolExecutor)Executors.newFixedThreadPool(10);
    private boolean showProgress = true;

    public LoadingTask(Context context) {
        this(context, true);
    }

    public LoadingTask(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPostExecute(Result result) {
        // dialog stays null when showProgress is false, so the null check also covers tasks that
        // run without a dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            dialog = ProgressDialog.show(context, "", ResourceUtil.getString(context, "loading"));
        }
        super.onPreExecute();
    }

    private boolean checkNet() {
        boolean available = DeviceUtil.isNetworkAvailable(context);
        if (!available) {
            Toast.makeText(context, ResourceUtil.getString(context, "net_error"), Toast.LENGTH_SHORT).show();
        }

        return available;
    }

    /**
     * This is the only start path in this class that uses threadPool; a plain execute() would
     * bypass both the network check and this pool.
     */
    public void executeIfNetOk() {
        if (checkNet())
            executeOnExecutor(threadPool);
    }
}
