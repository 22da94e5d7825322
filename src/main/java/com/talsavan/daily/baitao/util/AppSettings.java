/*
 * Typed getters and setters over one persistent MMKV-backed key-value store, plus a few checks
 * built from the stored values. Most methods pair one fixed key with a default that is used when
 * the key has never been written. The channel and cutoff checks supply the unset defaults for the
 * privacy-dialog flag and the agreement flag. isReportNeeded combines a stored device flag, a
 * report SDK check and a region match against the stored IP location. Every stored value goes
 * through MmkvStore.getInstance(), so values survive restarts and all callers in the process see
 * the same data.
 */
package com.talsavan.daily.baitao.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavia.report.sdk.FunReportSdk;
import com.google.gson.Gson;
import com.talsavan.daily.baitao.App;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.entity.IpLocation;

import java.util.Calendar;

public class AppSettings {
    /**
     * Stored key names. Changing any of these strings orphans values already written under the old
     * name.
     */
    private static final String KEY_TOKEN = "key_tk";

    private static final String KEY_USER_ID = "key_user_id";
    private static final String KEY_USER_NAME = "key_user_name";
    private static final String KEY_AVATAR = "key_avatar";
    private static final String KEY_WX_ID = "wx_id";
    /**
     * getWxId returns this until setWxId stores a non-empty id.
     */
    private static final String DEFAULT_WX_ID = "YOUR_WX_APP_ID";

    private static final String KEY_FIRST_START_APP = "key_first_start_app";
    private static final String KEY_LAST_SIGN_IN_TIME = "k_last_sign_in_time";

    private static final String KEY_ACC_DAYS = "k_racc";

    private static final String KEY_REWARD_VIDEO_AD_SHOW_COUNT = "k_reward_video_ad_show_count";

    private static final String KEY_REWARD_VIDEO_120AD_SHOW_COUNT = "k_reward_video_120ad_show_count";

    private static final String KEY_REWARD_VIDEO_180AD_SHOW_COUNT = "k_reward_video_180ad_show_count";

    private static final String KEY_REWARD_VIDEO_240AD_SHOW_COUNT = "k_reward_video_240ad_show_count";

    private static final String KEY_RECORD_TIME = "key_recodsti";
    private static final String KEY_PUSH_TIME_POINTS = "push_time_points";
    private static final String KEY_OUTER_REWARD_TIME = "outer_reward_time";

    private static final String KEY_OUTER_SKU_TIME_POINTS = "outer_sku_time_points";

    private static final String KEY_RECORD_CASH_ENABLED = "key_recodscash";

    private static final String KEY_PUS_LOCAL_ENABLED = "key_puslocaken";

    private static final String KEY_TODAY_BC = "key_today_bc";

    private static final String KEY_TODAY_BC_DATE = "key_today_bc_date";

    private static final String KEY_REWARD_CYCLE_IN = "k_c_r_i";
    private static final String KEY_REWARD_CYCLE = "k_c_r";
    private static final String KEY_F_S_CALENDER_REWARD = "k_f_s_calender_r";
    private static final String KEY_APP_ELIGIBLE = "k_a_e";
    private static final String KEY_LAST_LUCKY_VALUE_SHARE_TIME = "key_last_lucky_value_share_time";

    private static final String KEY_PRIVACY_ACCEPTED = "k_pri_a";
    /**
     * Flags 1 to 4 hold comma-separated strings that read as "0,0,0" until set. KEY_FLAG_6 is a
     * prefix that is joined with an app id for each entry.
     */
    private static final String KEY_FLAG_1 = "kc";
    private static final String KEY_FLAG_2 = "cc";
    private static final String KEY_FLAG_3 = "bc";
    private static final String KEY_FLAG_4 = "gc";

    private static final String KEY_FLAG_5 = "k_idevvv";
    private static final String KEY_FLAG_6 = "k_hsdth";

    private static final String KEY_IP_LOCATION = "k_ip_loc";

    /**
     * 隐私政策弹窗展示
     */
    private static final String PRIVACY_POLICY_DIALOG_ENABLED = "privacy_policy_dialog_enabled";

    /**
     * 截止日期
     */
    public static boolean isPastCutoffDate() {
        // 判断是否为推广渠道
        String channel = "vivo";
        // The channel is a fixed literal that matches none of the five names compared here. That
        // makes isPromotionChannel false, so the result depends only on the clock.
        boolean isPromotionChannel =
            TextUtils.equals("promotion", channel)
                || TextUtils.equals("baidu", channel)
                || TextUtils.equals("ks", channel)
                || TextUtils.equals("bes", channel)
                || TextUtils.equals("gdt", channel);
        // Builds midnight, with zero milliseconds, of a fixed calendar day in the device's default
        // time zone. Every field is overwritten, so the instant does not depend on when the call
        // is made.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2021);
        calendar.set(Calendar.MONTH, Calendar.NOVEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 6);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // 判断是否过了渠道截止日期
        long timeStampMillisNow = System.currentTimeMillis();
        long timeStampInvalidMillisToken = calendar.getTimeInMillis();
        // Turns true once the wall-clock time passes that instant. Changing the device clock
        // therefore changes the answer.
        return isPromotionChannel || timeStampMillisNow > timeStampInvalidMillisToken;
    }

    /**
     * 判断是否为非推广渠道
     */
    public static boolean isNotVivoChannel() {
        String channel = "vivo";
        // Uses the same channel list as isPastCutoffDate. With the fixed literal, this returns
        // true.
        return !(TextUtils.equals("promotion", channel)
            || TextUtils.equals("baidu", channel)
            || TextUtils.equals("ks", channel)
            || TextUtils.equals("bes", channel)
            || TextUtils.equals("gdt", channel));
    }

    /**
     * 设置隐私政策弹窗显示标识
     */
    public static void setPrivacyPolicyDialogEnabled(boolean status) {
        // An explicit value stored here overrides the channel-based default used by the getter.
        MmkvStore.getInstance().putBoolean(PRIVACY_POLICY_DIALOG_ENABLED, status);
    }

    /**
     * 隐私政策弹窗标识
     */
    public static boolean isPrivacyPolicyDialogEnabled() {
        // When the key is unset, the result comes from the channel check.
        return MmkvStore.getInstance().getBooleanWithDefault(PRIVACY_POLICY_DIALOG_ENABLED, isNotVivoChannel());
    }

    public static void setOuterSkuTimePoints(String LogContent) {
        // The string is stored as given and is not parsed or validated here.
        MmkvStore.getInstance().putString(KEY_OUTER_SKU_TIME_POINTS, LogContent);
    }

    public static void setOuterRewardTime(String LogContent) {
        MmkvStore.getInstance().putString(KEY_OUTER_REWARD_TIME, LogContent);
    }

    public static String getOuterSkuTimePoints() {
        return MmkvStore.getInstance().getString(KEY_OUTER_SKU_TIME_POINTS);
    }

    public static String getOuterRewardTime() {
        return MmkvStore.getInstance().getString(KEY_OUTER_REWARD_TIME);
    }

    public static String getPushTimePoints() {
        return MmkvStore.getInstance().getString(KEY_PUSH_TIME_POINTS);
    }

    public static void setIpLocation(@NonNull IpLocation ipLocation) {
        // The location is stored as a Gson JSON string. getIpLocation parses it back, and
        // isLocalRegion relies on its province and city fields.
        MmkvStore.getInstance().putString(KEY_IP_LOCATION, new Gson().toJson(ipLocation));
    }

    public static void setWxId(String wxId) {
        // Null or empty ids are ignored, so the previously stored id, or DEFAULT_WX_ID, stays in
        // place.
        if (!TextUtils.isEmpty(wxId)) {
            MmkvStore.getInstance().putString(KEY_WX_ID, wxId);
        }
    }

    public static void setPushTimePoints(String LogContent) {
        MmkvStore.getInstance().putString(KEY_PUSH_TIME_POINTS, LogContent);
    }

    public static void setRewardCycleStart(long LogContent) {
        MmkvStore.getInstance().putLong(KEY_REWARD_CYCLE_IN, LogContent);
    }

    public static long getRewardCycleStart() {
        // A value of -1 means no cycle start has been stored. The start time and the active flag
        // (setRewardCycleActive) are stored independently.
        return MmkvStore.getInstance().getLong(KEY_REWARD_CYCLE_IN, -1L);
    }

    public static void setRewardCycleActive(boolean LogContent) {
        MmkvStore.getInstance().putBoolean(KEY_REWARD_CYCLE, LogContent);
    }

    public static void setKc(String LogContent) {
        MmkvStore.getInstance().putString(KEY_FLAG_1, LogContent);
    }

    public static void setGc(String LogContent) {
        MmkvStore.getInstance().putString(KEY_FLAG_4, LogContent);
    }

    public static void setTargetVersionCode(int versionCode) {
        MmkvStore.getInstance().putInt("target_version_code", versionCode);
    }

    public static int getTargetVersionCode() {
        // The unset default is the same 20005 that isAgreementAccepted compares against. The
        // version term there stays false until a different code is stored.
        return MmkvStore.getInstance().getIntWithDefault("target_version_code", 20005);
    }

    /**
     * 获取当前app是否合规版本
     * <p>
     * true 合规版本
     */
    public static boolean isAgreementAccepted() {
        // True if the stored flag is true (unset falls back to isPastCutoffDate), or if the target
        // version code is not 20005. For example, after setTargetVersionCode(20006) this is true
        // even if setAgreementAccepted(false) was stored.
        return MmkvStore.getInstance().getBooleanWithDefault(KEY_APP_ELIGIBLE, isPastCutoffDate()) || getTargetVersionCode() != 20005;
    }

    public static boolean isFirstStartApp() {
        // Stays true until clearFirstStartApp writes false.
        return MmkvStore.getInstance().getBooleanWithDefault(KEY_FIRST_START_APP, true);
    }

    public static void clearFirstStartApp() {
        MmkvStore.getInstance().putBoolean(KEY_FIRST_START_APP, false);
    }

    public static boolean isRewardCycleActive() {
        return MmkvStore.getInstance().getBoolean(KEY_REWARD_CYCLE);
    }

    public static boolean isReportNeeded() {
        // The stored device flag alone makes this true. Otherwise the report SDK's f() must be
        // true and the IP location must match no local-region entry.
        return isDeviceFlagged() || (FunReportSdk.b().f() && !isLocalRegion());
    }

    private static boolean isLocalRegion() {
        // A missing location, or one with an empty province, counts as local. Without stored IP
        // data, isReportNeeded then depends only on the device flag.
        IpLocation ipLocation = getIpLocation();
        if (ipLocation != null && !TextUtils.isEmpty(ipLocation.province)) {
            // Each entry of the local_region array is used as a name prefix.
            String[] cities = App.getInstance().getResources().getStringArray(R.array.local_region);
            for (String city : cities) {
                // An empty city falls back to the province. For example, with city "" and province
                // "Abc", an entry "Ab" matches.
                String cityName = ipLocation.city;
                if (TextUtils.isEmpty(cityName)) {
                    cityName = ipLocation.province;
                }
                // Prefix match, so an entry matches any name that begins with it.
                if (cityName != null && cityName.startsWith(city)) {
                    return true;
                }
            }
            // Location data exists but no entry matched, so the region is not local.
            return false;
        }
        // 没有定位信息时视为本地
        return true;
    }

    @Nullable
    private static IpLocation getIpLocation() {
        // An empty stored string means setIpLocation was never called, and it yields null without
        // any parsing.
        String ip = MmkvStore.getInstance().getStringWithDefault(KEY_IP_LOCATION, "");
        if (!TextUtils.isEmpty(ip)) {
            // Gson throws on a malformed stored value, and that exception reaches the caller.
            return new Gson().fromJson(ip, IpLocation.class);
        }
        return null;
    }

    public static void setRewardVideoAdShowCount(int count) {
        MmkvStore.getInstance().putInt(KEY_REWARD_VIDEO_AD_SHOW_COUNT, count);
    }

    public static int getRewardVideoAdShowCount() {
        // Each reward-video counter reads 0 when unset. This class stores whatever count it is
        // given and never increments or resets it.
        return MmkvStore.getInstance().getIntWithDefault(KEY_REWARD_VIDEO_AD_SHOW_COUNT, 0);
    }

    public static void setRaccCount(int count) {
        MmkvStore.getInstance().putInt(KEY_ACC_DAYS, count);
    }

    public static int getRaccCount() {
        return MmkvStore.getInstance().getIntWithDefault(KEY_ACC_DAYS, 0);
    }

    public static void setRewardVideo120AdShowCount(int count) {
        MmkvStore.getInstance().putInt(KEY_REWARD_VIDEO_120AD_SHOW_COUNT, count);
    }

    public static int getRewardVideo120AdShowCount() {
        return MmkvStore.getInstance().getIntWithDefault(KEY_REWARD_VIDEO_120AD_SHOW_COUNT, 0);
    }

    public static void setRewardVideo180AdShowCount(int count) {
        MmkvStore.getInstance().putInt(KEY_REWARD_VIDEO_180AD_SHOW_COUNT, count);
    }

    public static int getRewardVideo180AdShowCount() {
        return MmkvStore.getInstance().getIntWithDefault(KEY_REWARD_VIDEO_180AD_SHOW_COUNT, 0);
    }

    public static void setRewardVideo240AdShowCount(int count) {
        MmkvStore.getInstance().putInt(KEY_REWARD_VIDEO_240AD_SHOW_COUNT, count);
    }

    public static int getRewardVideo240AdShowCount() {
        return MmkvStore.getInstance().getIntWithDefault(KEY_REWARD_VIDEO_240AD_SHOW_COUNT, 0);
    }

    public static void setFirstCalendarRewardShown() {
        MmkvStore.getInstance().putBoolean(KEY_F_S_CALENDER_REWARD, true);
    }

    public static void setAgreementAccepted(boolean accepted) {
        MmkvStore.getInstance().putBoolean(KEY_APP_ELIGIBLE, accepted);
    }

    public static void setPrivacyAccepted(boolean accepted) {
        MmkvStore.getInstance().putBoolean(KEY_PRIVACY_ACCEPTED, accepted);
    }


    public static long getLastSignInTime() {
        // A value of 0 means no sign-in time has been stored.
        return MmkvStore.getInstance().getLong(KEY_LAST_SIGN_IN_TIME, 0L);
    }

    public static void setRecordTime(long time) {
        MmkvStore.getInstance().putLong(KEY_RECORD_TIME, time);
    }

    public static long getRecordTime() {
        return MmkvStore.getInstance().getLong(KEY_RECORD_TIME, 0L);
    }

    public static void setUserId(String userId) {
        MmkvStore.getInstance().putString(KEY_USER_ID, userId);
    }

    public static String getUserId() {
        // The user id, name and avatar getters return null when unset, unlike getToken, which
        // returns an empty string.
        return MmkvStore.getInstance().getString(KEY_USER_ID);
    }

    public static void setUserName(String userName) {
        MmkvStore.getInstance().putString(KEY_USER_NAME, userName);
    }

    public static String getUserName() {
        return MmkvStore.getInstance().getString(KEY_USER_NAME);
    }

    public static void setAvatar(String avatar) {
        MmkvStore.getInstance().putString(KEY_AVATAR, avatar);
    }

    public static String getAvatar() {
        return MmkvStore.getInstance().getString(KEY_AVATAR);
    }

    public static String getWxId() {
        return MmkvStore.getInstance().getStringWithDefault(KEY_WX_ID, DEFAULT_WX_ID);
    }

    public static void setRecordCashEnabled(boolean enabled) {
        MmkvStore.getInstance().putBoolean(KEY_RECORD_CASH_ENABLED, enabled);
    }

    public static boolean isRecordCashEnabled() {
        // Both switches stay enabled until they are explicitly set to false.
        return MmkvStore.getInstance().getBooleanWithDefault(KEY_RECORD_CASH_ENABLED, true);
    }

    public static void setPushLocalEnabled(boolean enabled) {
        MmkvStore.getInstance().putBoolean(KEY_PUS_LOCAL_ENABLED, enabled);
    }

    public static boolean isPushLocalEnabled() {
        return MmkvStore.getInstance().getBooleanWithDefault(KEY_PUS_LOCAL_ENABLED, true);
    }

    public static int getTodayBc() {
        // Reads 0 when unset. The count is returned regardless of what getTodayBcDate holds,
        // because the two are stored separately.
        return MmkvStore.getInstance().getInt(KEY_TODAY_BC);
    }

    public static void setTodayBc(int count) {
        MmkvStore.getInstance().putInt(KEY_TODAY_BC, count);
    }

    public static String getTodayBcDate() {
        return MmkvStore.getInstance().getString(KEY_TODAY_BC_DATE);
    }

    public static void setTodayBcDate(String date) {
        MmkvStore.getInstance().putString(KEY_TODAY_BC_DATE, date);
    }

    public static void setLastLuckyValueShareTime(long time) {
        MmkvStore.getInstance().putLong(KEY_LAST_LUCKY_VALUE_SHARE_TIME, time);
    }

    public static long getLastLuckyValueShareTime() {
        return MmkvStore.getInstance().getLong(KEY_LAST_LUCKY_VALUE_SHARE_TIME, 0L);
    }

    public static boolean isPrivacyAccepted() {
        // Stays false until setPrivacyAccepted(true) is stored.
        return MmkvStore.getInstance().getBooleanWithDefault(KEY_PRIVACY_ACCEPTED, false);
    }

    public static void setSmInvalidDevice(boolean value) {
        MmkvStore.getInstance().putBoolean("key_sm_invalid_device", value);
    }

    public static boolean isSmInvalidDevice() {
        return MmkvStore.getInstance().getBooleanWithDefault("key_sm_invalid_device", false);
    }

    public static String getKc() {
        // Unset keys read as the literal "0,0,0". The matching setters store any string without
        // checking its format.
        return MmkvStore.getInstance().getStringWithDefault(KEY_FLAG_1, "0,0,0");
    }

    public static String getCc() {
        return MmkvStore.getInstance().getStringWithDefault(KEY_FLAG_2, "0,0,0");
    }

    public static String getBc() {
        return MmkvStore.getInstance().getStringWithDefault(KEY_FLAG_3, "0,0,0");
    }

    public static String getGc() {
        return MmkvStore.getInstance().getStringWithDefault(KEY_FLAG_4, "0,0,0");
    }

    public static void setDeviceFlagged() {
        // Writes true only. While the flag is set, isReportNeeded returns true regardless of
        // region.
        MmkvStore.getInstance().putBoolean(KEY_FLAG_5, true);
    }

    private static boolean isDeviceFlagged() {
        return MmkvStore.getInstance().getBooleanWithDefault(KEY_FLAG_5, false);
    }

    public static void setToken(String token){
        MmkvStore.getInstance().putString(KEY_TOKEN, token);
    }

    public static String getToken(){
        // Returns an empty string, not null, when no token is stored.
        return MmkvStore.getInstance().getStringWithDefault(KEY_TOKEN, "");
    }

    public static void setCc(String value) {
        MmkvStore.getInstance().putString(KEY_FLAG_2, value);
    }

    public static void setBc(String value) {
        MmkvStore.getInstance().putString(KEY_FLAG_3, value);
    }

    public static void setHsdthFlag(String appId, boolean enabled) {
        // The key is the prefix plus the app id, so each app id has its own flag. For example,
        // appId "a1" uses the key "k_hsdtha1".
        MmkvStore.getInstance().putBoolean(KEY_FLAG_6 + appId, enabled);
    }


    public static boolean isHsdthFlag(String appId) {
        return MmkvStore.getInstance().getBooleanWithDefault(KEY_FLAG_6 + appId, false);
    }

    public static boolean isInviteVipUnlocked() {
        return MmkvStore.getInstance().getBooleanWithDefault("Key_invipbs", false);
    }

    public static void setInviteVipUnlocked() {
        MmkvStore.getInstance().putBoolean("Key_invipbs", true);
    }

    /**
     * Plain on/off flags (guide masks etc.) kept under the caller's own key; unset reads false.
     */
    public static boolean getBoolean(String key) {
        // Caller-supplied keys share the store with the fixed keys above. A key equal to one of
        // them reads or overwrites that setting.
        return MmkvStore.getInstance().getBoolean(key);
    }

    public static void putBoolean(String key, boolean value) {
        MmkvStore.getInstance().putBoolean(key, value);
    }
}
