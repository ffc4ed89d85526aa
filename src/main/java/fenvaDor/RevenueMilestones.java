/*
 * Turns ad revenue into Firebase milestone events, acting only while the revenue-events feature
 * flag is on. setThresholds stores a JSON of five thresholds. Each positive revenue passed to
 * trackRevenue is added to a daily total kept in preferences, and each threshold the total crosses
 * is logged as its own event. The same revenue also builds a pending sum, which is logged and
 * cleared once it reaches 0.01. Both sums are zeroed once 24 hours have passed since the last
 * reset, and without init the totals still accumulate but no event is sent.
 */
package fenvaDor;

import cyreTor.CommonUtils;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.FeatureFlags;
import com.appsflyer.SdkContext;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

public class RevenueMilestones {
 private static RevenueMilestones instance;

 private final String TAG =ObneVel. ObneVel_2.DallaRia(new byte[]{}, "");
 private FirebaseAnalytics firebaseAnalytics = null;
 private String thresholdsJson = "";
 private boolean debug = false;


 /**
  * Five thresholds stored in reverse of the order parseThresholds reads them, so index 0 holds the
  * fifth value read.
  */
 private double[] thresholds = new double[5];

 /**
  * Preference keys for the last reset time, the daily total and the pending sum.
  */
 private static String lastResetKey =ObneVel. ObneVel_2.DallaRia(new byte[]{}, "");
 private static String dailyRevenueKey =ObneVel. ObneVel_2.DallaRia(new byte[]{}, "");
 private static String pendingRevenueKey =ObneVel. ObneVel_2.DallaRia(new byte[]{}, "");

 private RevenueMilestones() {
 }

 public static RevenueMilestones getInstance() {
  if (instance == null) {
   instance = new RevenueMilestones();
  }
  return instance;
 }

 public void init() {
  if (!isEnabled()) {
   Log.v(TAG,ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""));
   return;
  }
  // Without init, firebaseAnalytics stays null and both logging methods return early.
  firebaseAnalytics = FirebaseAnalytics.getInstance(SdkContext.getContext());
  ApplicationInfo appInfo = SdkContext.getContext().getApplicationInfo();
  debug = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
 }

 /**
  * Stores the raw string even if parsing fails, and trackRevenue only checks that this string is
  * non-empty; an empty input, or one equal to the fixed value, leaves the earlier thresholds in
  * place.
  */
 public void setThresholds(String jsonTask) {
  if (!isEnabled()) {
   return;
  }
  if (debug) {
   Log.v(TAG,ObneVel. ObneVel_2.DallaRia(new byte[]{}, "") + jsonTask);
  }
  if (TextUtils.isEmpty(jsonTask) || TextUtils.equals(jsonTask,ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""))) {
   return;
  }
  thresholdsJson = jsonTask;
  parseThresholds(jsonTask);
 }

 /**
  * Reads the revenue from the data JSON; zero, negative, missing or unparsable values are ignored.
  */
 public void trackRevenue(String data) {
  if (!isEnabled()) {
   return;
  }
  if (TextUtils.isEmpty(thresholdsJson)) {
   return;
  }
  try {
   JSONObject json = new JSONObject(data);
   double revenue = json.getDouble(ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""));
   if (revenue > 0) {
    handleRevenue(revenue);
   }
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 private boolean isEnabled() {
  return FeatureFlags.isRevenueEventsEnabled();
 }

 /**
  * All five keys must parse, because getDouble throws on the first missing one before any
  * assignment, leaving the earlier thresholds unchanged.
  */
 private void parseThresholds(String jsonTask) {
  if (!isEnabled()) {
   return;
  }
  try {
   JSONObject json = new JSONObject(jsonTask);
   double first = json.getDouble(ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""));
   double second = json.getDouble(ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""));
   double third = json.getDouble(ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""));
   double fourth = json.getDouble(ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""));
   double fifth = json.getDouble(ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""));
   thresholds[0] = fifth;
   thresholds[1] = fourth;
   thresholds[2] = third;
   thresholds[3] = second;
   thresholds[4] = first;
  } catch (Exception e) {
   e.printStackTrace();
  }
 }


 /**
  * Works in whole hours since the epoch. When 24 or more hours have passed, it advances the stored
  * time by whole days, keeping the reset grid fixed: a last reset at hour 100 and now at hour 150
  * gives 50 hours, 2 days, and a new reset at hour 148. With no stored time (0) the gap is huge,
  * so the first call resets and stores the current time.
  */
 private static boolean shouldReset() {
  long lastReset = CommonUtils.getByKey(SdkContext.getContext(), lastResetKey, 0L);
  long nowTime = System.currentTimeMillis();
  int nowHour = (int)(nowTime/3600000);
  int lastHour = (int)(lastReset/3600000);
  if (nowHour - lastHour >= 24) {
   int days = (nowHour - lastHour) / 24;
   long consumeTime = days * 24 * 60 * 60 * 1000L;
   if (lastReset != 0) {
    lastReset = lastReset + consumeTime;
   } else {
    lastReset = nowTime;
   }
   CommonUtils.putAndCommitKey(SdkContext.getContext(), lastResetKey, lastReset);
   return true;
  }
  return false;
 }

 private void handleRevenue(double revenue) {
  if (!isEnabled()) {
   return;
  }
  if (debug) {
   Log.v(TAG,ObneVel. ObneVel_2.DallaRia(new byte[]{}, "") + revenue);
  }
  //check 24h reset
  if (shouldReset()) {
   // Both the daily total and the pending sum restart at zero before the new revenue is added.
   Log.v(TAG, ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""));
   CommonUtils.putAndCommitKey(SdkContext.getContext(), dailyRevenueKey, 0f);
   CommonUtils.putAndCommitKey(SdkContext.getContext(), pendingRevenueKey,  0f);
  }
  // The total is updated first so thresholds are checked against it; the pending sum is kept
  // separately.
  accumulate(revenue);
  checkPending(revenue);
 }


 /**
  * Sums are kept as floats in preferences: an old total of 0.4 plus revenue of 0.15 stores about
  * 0.55 and checks the thresholds crossed between 0.4 and 0.55.
  */
 private void accumulate(double revenue) {
  double oldValue = CommonUtils.getByKey(SdkContext.getContext(), dailyRevenueKey,  0f);
  float newValue = (float)(revenue + oldValue);
  CommonUtils.putAndCommitKey(SdkContext.getContext(), dailyRevenueKey, newValue);
  logThresholdEvents(oldValue, newValue);
 }

 /**
  * Collects small amounts until they reach 0.01: 0.004 then 0.003 leaves 0.007 stored, and a
  * further 0.005 makes 0.012, which is logged and reset to zero.
  */
 private void checkPending(double revenue) {
  double oldValue = CommonUtils.getByKey(SdkContext.getContext(), pendingRevenueKey,  0f);
  float newValue = (float)(oldValue + revenue);
  if (debug) {
   Log.v(TAG,ObneVel. ObneVel_2.DallaRia(new byte[]{}, "") + newValue);
  }
  if (newValue >= 0.01f) {
   logRevenueEvent(newValue);
   CommonUtils.putAndCommitKey(SdkContext.getContext(), pendingRevenueKey, 0f);
  }else {
   CommonUtils.putAndCommitKey(SdkContext.getContext(), pendingRevenueKey, newValue);
  }
 }

 /**
  * Logs one event for each threshold with oldTotal < th <= newTotal, so one large revenue can fire
  * several; the event name depends on the threshold's index.
  */
 private void logThresholdEvents(double oldTotal, double newTotal) {
  if (firebaseAnalytics == null) {
   return;
  }
  for (int i = 0; i < thresholds.length; i++) {
   double th = thresholds[i];
   if (oldTotal < th && newTotal >= th) {
    Bundle bundle = new Bundle();
    bundle.putDouble(ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""), th);
    bundle.putString(ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""),ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""));
    String eventName;
    if (i == 0) eventName = ObneVel. ObneVel_2.DallaRia(new byte[]{}, "");
    else if (i == 1) eventName = ObneVel. ObneVel_2.DallaRia(new byte[]{}, "");
    else if (i == 2) eventName = ObneVel. ObneVel_2.DallaRia(new byte[]{}, "");
    else if (i == 3) eventName = ObneVel. ObneVel_2.DallaRia(new byte[]{}, "");
    else eventName = ObneVel. ObneVel_2.DallaRia(new byte[]{}, "");
    firebaseAnalytics.logEvent(buildEventName(eventName), bundle);
    if (debug) {
     Log.v(TAG,ObneVel. ObneVel_2.DallaRia(new byte[]{}, "") + eventName);
    }
   }
  }
 }

 private void logRevenueEvent(double revenue) {
  if (firebaseAnalytics == null) {
   return;
  }
  Bundle bundle = new Bundle();
  bundle.putDouble(ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""), revenue);
  bundle.putString(ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel. ObneVel_2.DallaRia(new byte[]{}, ""));
  firebaseAnalytics.logEvent(buildEventName(ObneVel. ObneVel_2.DallaRia(new byte[]{}, "")), bundle);
  if (debug) {
   Log.v(TAG,ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
  }
 }

 /**
  * Puts the game id and a fixed separator in front of the event name.
  */
 private String buildEventName(String eventName) {
  return FeatureFlags.getGameId() +ObneVel. ObneVel_2.DallaRia(new byte[]{}, "") + eventName;
 }
}
