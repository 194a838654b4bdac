/*
 * Each run finds the previous day's Google Play voided purchases and marks the matching local
 * orders as refunded. Configuration records with status OK each supply a service-account id, a P12
 * key file name and a package name, and each one gets its own Android Publisher client. The client
 * pages through that package's voided purchases. Each purchase token is looked up in the stored
 * refund data, and a linked order with a status of at least paid is switched to the refund status.
 * Failures are logged per configuration and per purchase, so one bad record does not stop the
 * others.
 */
package com.lormebex.sdk.schedule;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.googleapis.javanet.GoogleNetHttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.androidpublisher.AndroidPublisher;
import com.google.api.services.androidpublisher.model.TokenPagination;
import com.google.api.services.androidpublisher.model.VoidedPurchase;
import com.google.api.services.androidpublisher.model.VoidedPurchasesListResponse;
import com.lormebex.sdk.core.Constants;
import com.lormebex.sdk.core.OrderConstant;
import com.lormebex.sdk.model.GoogleRefundData;
import com.lormebex.sdk.model.GoogleRefundInfo;
import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.service.GoogleRefundDataService;
import com.lormebex.sdk.service.GoogleRefundInfoService;
import com.lormebex.sdk.service.UserOrderService;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 谷歌退款任务
 */
@Service
public class GoogleRefundTask {
    private final Log log = LogFactory.getLog(GoogleRefundTask.class);
    /**
     * One day, in milliseconds.
     */
    public static final long DAY = 24 * 3600 * 1000;
    /**
     * Directory that holds the P12 key files; the file name from each configuration record is
     * appended to it directly, so the path must end with a slash as it does.
     */
    public static final String BASE_FILE_LOCATION = "/data/lormebex/sdkweb/config/google_refund/";
    /**
     * Services live in static fields filled by the autowired instance setters below, so they can
     * be used only after Spring has called those setters.
     */
    private static GoogleRefundInfoService googleRefundInfoService;
    private static GoogleRefundDataService googleRefundDataService;
    private static UserOrderService userOrderService;

    public UserOrderService getUserOrderService() {
        return userOrderService;
    }

    @Autowired
    public void setUserOrderService(UserOrderService userOrderService) {
        GoogleRefundTask.userOrderService = userOrderService;
    }

    public GoogleRefundDataService getGoogleRefundDataService() {
        return googleRefundDataService;
    }

    @Autowired
    public void setGoogleRefundDataService(GoogleRefundDataService googleRefundDataService) {
        GoogleRefundTask.googleRefundDataService = googleRefundDataService;
    }

    public GoogleRefundInfoService getGoogleRefundInfoService() {
        return googleRefundInfoService;
    }

    @Autowired
    public void setGoogleRefundInfoService(GoogleRefundInfoService googleRefundInfoService) {
        GoogleRefundTask.googleRefundInfoService = googleRefundInfoService;
    }

    /**
     * 定时任务启动
     */
    public void googleRefundSchedulerTask() {
        // Any exception that escapes the executor is logged with its message only and not
        // rethrown, so the scheduler that calls this method keeps running.
        log.info("google_refund_task-->start...");
        try {
            executeGoogleRefundOrder();
            log.info("google_refund_task-->finish...");
        } catch (Exception e) {
            log.info("google_refund_task-->fail..." + e.getMessage());
        }
    }

    private void executeGoogleRefundOrder() throws Exception {
        // Only configuration records with status Constants.OK are processed; a null or empty
        // result just logs and ends the run.
        List<GoogleRefundInfo> listGoogleRefundInfo = googleRefundInfoService.getGoogleRefundInfoByStatus(Constants.OK);
        if (null != listGoogleRefundInfo && listGoogleRefundInfo.size() > 0) {
        	for (GoogleRefundInfo googleRefundInfo : listGoogleRefundInfo) {
                // A failure while building the credential or client, such as a missing key file,
                // is logged with the package name, and the loop moves on to the next
                // configuration.
                try{
                	AndroidPublisher.Purchases.Voidedpurchases.List list = null;
                	// A new trusted transport and credential are built for every configuration on
                	// every run; nothing is cached between runs.
                	NetHttpTransport transport = GoogleNetHttpTransport.newTrustedTransport();
                	JacksonFactory jacksonFactory = JacksonFactory.getDefaultInstance();
                	GoogleCredential credential = new GoogleCredential.Builder()
                			.setTransport(transport)
                			.setJsonFactory(jacksonFactory)
                			.setServiceAccountId(googleRefundInfo.getServiceAccountEmail())
                			.setServiceAccountScopes(Collections.singleton("https://www.googleapis.com/auth/androidpublisher"))
                			.setServiceAccountPrivateKeyFromP12File(new File(BASE_FILE_LOCATION + googleRefundInfo.getSecretFileName()))
                			.build();
                	AndroidPublisher service = new AndroidPublisher(transport, jacksonFactory, credential);
                	AndroidPublisher.Purchases purchases = service.purchases();
                	AndroidPublisher.Purchases.Voidedpurchases voidedPurchases = purchases.voidedpurchases();
                	
                	// One request object is reused for every page of this package; only its page
                	// token changes between executions.
                	list = voidedPurchases.list(googleRefundInfo.getPackageName());
                	long systemTime = System.currentTimeMillis();
                	// This window covers the previous calendar day in the JVM's default time zone.
                	// Run at 15:00 on day D, start is D-1 00:00:00.000 and end is D-1
                	// 23:59:59.999.
                	long startTime = getTime(systemTime, DAY);
                	long endTime = getTime(systemTime, 1L);
                	list.setStartTime(startTime);
                	list.setEndTime(endTime);
                	// The token is null for the first page, so no token is set then; later pages
                	// use the token from the previous response.
                	String nextPageToken = null;
                	do {
                		if (StringUtils.isNotBlank(nextPageToken)) {
                			list.setToken(nextPageToken);
                		}
                		VoidedPurchasesListResponse res = null;
                		try {
                			// An I/O failure on any page stops paging for this package only, and
                			// orders already updated from earlier pages keep their changes.
                			res = list.execute();
                		} catch(IOException e) {
                			log.info("google_refund_task-->exception..."+e.getMessage()+"\t"+list+"\t"+res+"\t"+googleRefundInfo.getPackageName());
                			break;
                		}
                		List<VoidedPurchase> vpList = res.getVoidedPurchases();
                		// The voided purchases are converted to a JSON array so that purchaseToken
                		// and voidedTimeMillis can be read by name.
                		JSONArray jsonArray = JSONArray.fromObject(vpList);
                		if (null != vpList && jsonArray.size() > 0) {
                			for (int i = 0; i < jsonArray.size(); i++) {
                				JSONObject json = jsonArray.getJSONObject(i);
                				String purchaseToken = json.getString("purchaseToken");
                				long voidedTime = json.getLong("voidedTimeMillis");
                				try {
                					// Each purchase gets its own try block, so a failed lookup or
                					// update is logged with its token and the remaining purchases
                					// are still processed.
                					GoogleRefundData googleRefundData = googleRefundDataService.getGoogleRefundDataByPurchaseToken(purchaseToken);
                					if (null != googleRefundData) {
                						Long orderId = googleRefundData.getOrderId();
                						if (null != orderId) {
                							UserOrder userOrder = userOrderService.getUserOrder(orderId);
                							// Only orders whose status is at least ORDER_PAYED are
                							// changed; orders with a lower status are logged and
                							// left as they are.
                							if (userOrder.getStatus() >= OrderConstant.ORDER_PAYED) {
												// The old status is kept in callbackAt before it is
												// overwritten, and completedAt takes the voided time
												// reported by Google. The order is saved before the
												// refund data, so if the second save fails the order
												// stays refunded while the refund data keeps its old
												// status.
												userOrder.setCallbackAt(userOrder.getStatus().longValue());
												userOrder.setStatus(OrderConstant.ORDER_PAY_REFUND); // 修改为退款状态
												userOrder.setCompletedAt(voidedTime);
												userOrderService.updateUserOrder(userOrder);
												googleRefundData.setStatus(Constants.OK);
												googleRefundDataService.updateGoogleRefundData(googleRefundData);
											} else {
												log.info("google_refund_task-->order status..." + userOrder.getStatus() +"\t"+purchaseToken+"\t"+orderId);
											}
                						} else {
                							log.info("google_refund_task-->order is not exist..."+purchaseToken+"\t"+orderId);
                						}
                					} else {
                						log.info("google_refund_task-->no data..."+purchaseToken);
                					}
                				} catch(Exception e) {
                					log.info("google_refund_task-->exception..."+e.getMessage()+"\t"+purchaseToken);
                				}
                			}
                		}
                		// Paging continues as long as a response carries token pagination, using
                		// its next-page token; a response without it ends the loop.
                		TokenPagination tp = res.getTokenPagination();
                		if (null == tp) {
                			break;
                		} else {
                			nextPageToken = res.getTokenPagination().getNextPageToken();
                		}
                	} while (true);
                } catch(Exception e) {
                	log.info("google_refund_task-->execute_exception..." + e.getMessage()+"\t"+googleRefundInfo.getPackageName());
                }
            }
        } else {
            log.info("google_refund_task info is null");
        }
    }

    /**
     * Formatting systemTime to a yy-MM-dd string and parsing it back drops the time of day, which
     * gives local midnight of that date; the offset is then subtracted from it.
     */
    private long getTime(long systemTime, long time) throws Exception {
        String today = formatTime(systemTime);
        return parseTime(today) - time;
    }

    /**
     * 格式化时间戳
     */
    private String formatTime(long time) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe;
        // both methods must use the same pattern for the round trip to land on midnight.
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
