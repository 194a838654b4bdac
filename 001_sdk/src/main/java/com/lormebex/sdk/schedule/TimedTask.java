/*
 * Resends callbacks for orders whose finish step failed. The daily and weekly entry points each
 * create a fixed thread pool and submit one task per app with status OK. Each task queries that
 * app's failed-finish orders created in the time window and sends each order id with a notify
 * count below 10 to the message sender. The pool is then shut down, with a wait of up to DELAY
 * seconds before tasks are forced to stop. Services are held in static fields shared by every
 * instance.
 */
package com.lormebex.sdk.schedule;

import com.lormebex.sdk.activemq.MessageSender;
import com.lormebex.sdk.core.Constants;
import com.lormebex.sdk.core.OrderConstant;
import com.lormebex.sdk.model.pay.App;
import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.service.AppService;
import com.lormebex.sdk.util.JDBCUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TimedTask {
    private final Log log = LogFactory.getLog(TimedTask.class);
    /**
     * One day, in milliseconds.
     */
    public static final long DAY = 24 * 3600 * 1000;
    /**
     * One week, in milliseconds.
     */
    public static final long WEEK = 7 * 24 * 3600 * 1000;
    /**
     * Number of seconds closeThreadPool waits for submitted tasks (600 s, ten minutes) before it
     * cancels them.
     */
    public static final int DELAY = 600;
    /**
     * The pool has twice as many threads as there are available processors, so a 4-processor
     * machine gets 8 threads.
     */
    private final int poolSize = Runtime.getRuntime().availableProcessors() * 2;
    private static AppService appService;
    private static MessageSender messageSender;

    public AppService getAppService() {
        return appService;
    }

    @Autowired
    public void setAppService(AppService appService) {
        // This setter writes a static field, so every instance sees the service injected last.
        this.appService = appService;
    }

    public MessageSender getMessageSender() {
        return messageSender;
    }

    @Autowired
    public void setMessageSender(MessageSender messageSender) {
        this.messageSender = messageSender;
    }

    public void daySchedulerTask() {

        log.info("TimedTask-->日定时订单任务启动...");
        // Each run creates its own pool; closeThreadPool is called after the catch, so the pool is
        // shut down even when reCallbackFailOrder throws.
        ExecutorService pool = Executors.newFixedThreadPool(poolSize);
        try {
            reCallbackFailOrder(pool, true);
        } catch (Exception e) {
            log.info("TimedTask-->日定时任务执行失败..." + e.getMessage());
            e.printStackTrace();
        }
        // This call blocks the scheduler thread until all tasks finish or DELAY seconds pass.
        closeThreadPool(pool);
        log.info("OrderTask begin finish! ");
    }

    public void weekSchedulerTask() {
        log.info("TimedTask-->周定时订单任务启动...");
        ExecutorService pool = Executors.newFixedThreadPool(poolSize);
        try {
            reCallbackFailOrder(pool, false);
        } catch (Exception e) {
            log.info("TimedTask-->周定时任务执行失败..." + e.getMessage());
            e.printStackTrace();
        }
        closeThreadPool(pool);
        log.info("OrderTask begin finish! ");
    }

    /**
     * When daily is true, the window is the previous day. When it is false, the window is the
     * previous seven days. Run on day D, the weekly begin is D-7 00:00:00 and end is D-1 23:59:59.999.
     */
    private void reCallbackFailOrder(ExecutorService pool, boolean daily) throws Exception {
        // Declared final so the anonymous Runnable below can capture them.
        final long begin, end;
        long systemTime = System.currentTimeMillis();
        if (daily) {
            // Daily example on day D: begin is D-1 00:00:00.000 and end is D-1 23:59:59.999.
            begin = getTime(systemTime, DAY);
            end = getTime(systemTime, 1l);
        } else {
            begin = getTime(systemTime, WEEK);
            end = getTime(systemTime, 1l);
        }

        try {

            // Each app becomes one submitted task, so at most poolSize apps are queried at the
            // same time.
            List<App> apps = appService.getAppByStatus(Constants.OK);

            if (null != apps) {
                for (final App app : apps) {
                    pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Both ends of the window are inclusive, and the bounds are written
                            // into the query as plain millisecond numbers.
                            String sql = "SELECT * FROM user_orders " +
                                    "WHERE app_id = " + app.getId() + " AND STATUS = " + OrderConstant.ORDER_FINISH_FAIL + " " +
                                    "AND created_at <=" + end + " AND created_at >=" + begin;
                            List<UserOrder> userOrders = null;

                            // A query failure prints the stack trace and leaves userOrders null,
                            // so that app's task sends nothing.
                            try {
                                userOrders = JDBCUtils.getFromSql(UserOrder.class, sql);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (null != userOrders && userOrders.size() > 0) {
                                for (UserOrder userOrder : userOrders) {
                                    // Orders notified 10 or more times are skipped, while a count
                                    // of 9 is still resent; this loop does not change the count.
                                    if (userOrder.getNotifyCount() >= 10) {
                                        continue;
                                    }
                                    // The message body is the order id converted to a string.
                                    messageSender.sendMessage(userOrder.getId() + "");
                                    log.info("reCallbackFailOrder send order appId:" + app.getId() + " orderId: " + userOrder.getId());

                                }
                            }
                        }
                    });
                }
            }

        } catch (Exception e) {
            log.info("reCallbackFailOrder send order faild");
            e.printStackTrace();

        }
    }

    private void closeThreadPool(ExecutorService pool) {
        pool.shutdown(); // Disable new tasks from being submitted
        try {
            // Wait a while for existing tasks to terminate
            if (!pool.awaitTermination(DELAY, TimeUnit.SECONDS)) {
                pool.shutdownNow(); // Cancel currently executing tasks
                log.info("Pool shutdown now");
            } else {
                log.info("TimedTask-->last mission finished...");
            }
        } catch (Exception e) {
            // If the wait is interrupted, running tasks are cancelled and the thread's interrupt
            // flag is set again so that callers can still see it.
            pool.shutdownNow(); // Cancel currently executing tasks
            // Preserve interrupt status
            Thread.currentThread().interrupt();
            log.info("Pool shutdown exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 获取当天零点减去指定毫秒数后的时间戳
     */
    private long getTime(long systemTime, long time) throws Exception {
        // The round trip through the yy-MM-dd pattern gives local midnight of systemTime's date;
        // for example, subtracting WEEK on day D gives D-7 00:00:00.000.
        String today = formatTime(systemTime);
        return parseTime(today) - time;
    }

    /**
     * 格式化时间戳
     */
    private String formatTime(long time) {
        // A fresh formatter is created on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
        return format.format(new Date(time));
    }

    /**
     * 时间字符串转时间戳
     */
    private long parseTime(String time) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
        return format.parse(time).getTime();
    }

}
