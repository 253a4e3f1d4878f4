/*
 * Loads the twenty routes of the "person" group into the router's atlas. The classes come from
 * several packages (agent, info, setting, wallet, other, delivery and receiving), yet every one is
 * filed under the "/person/" prefix with group name "person". The group is therefore set by the
 * path, not by where the class lives. All keys are distinct, so the order of the puts does not
 * change the resulting map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belvalia.ptrider.activity.delivery.DeliveryDetailActivity;
import com.belvalia.ptrider.activity.delivery.PriceDifActivity;
import com.belvalia.ptrider.activity.delivery.RejectedActivity;
import com.belvalia.ptrider.activity.delivery.SenderActivity;
import com.belvalia.ptrider.activity.person.agent.AgentActivity;
import com.belvalia.ptrider.activity.person.agent.AgentCerActivity;
import com.belvalia.ptrider.activity.person.agent.AgentPayActivity;
import com.belvalia.ptrider.activity.person.info.InputActivity;
import com.belvalia.ptrider.activity.person.info.ModifyPhoneActivity;
import com.belvalia.ptrider.activity.person.info.PersonInfoActivity;
import com.belvalia.ptrider.activity.person.other.IntegralActivity;
import com.belvalia.ptrider.activity.person.other.RiderFailActivity;
import com.belvalia.ptrider.activity.person.setting.FeedbackActivity;
import com.belvalia.ptrider.activity.person.setting.FeedbackDetailActivity;
import com.belvalia.ptrider.activity.person.setting.FeedbackListActivity;
import com.belvalia.ptrider.activity.person.setting.LogoutActivity;
import com.belvalia.ptrider.activity.person.setting.SettingActivity;
import com.belvalia.ptrider.activity.person.wallet.WalletActivity;
import com.belvalia.ptrider.activity.person.wallet.WithdrawalActivity;
import com.belvalia.ptrider.activity.receiving.ReceivingDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the group contract through a single method that writes into a map owned by the
 * caller; the class keeps no fields of its own.
 */
public class ARouter$$Group$$person implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/person/AgentActivity", RouteMeta.build(RouteType.ACTIVITY, AgentActivity.class, "/person/agentactivity", "person", null, -1, -2147483648));
    atlas.put("/person/AgentCerActivity", RouteMeta.build(RouteType.ACTIVITY, AgentCerActivity.class, "/person/agentceractivity", "person", null, -1, -2147483648));
    atlas.put("/person/AgentPayActivity", RouteMeta.build(RouteType.ACTIVITY, AgentPayActivity.class, "/person/agentpayactivity", "person", null, -1, -2147483648));
    // DeliveryDetailActivity lives in a delivery package yet is reached through
    // "/person/deliverydetailactivity". "ordernum" is its one declared parameter, and four other
    // routes here also declare it.
    atlas.put("/person/DeliveryDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DeliveryDetailActivity.class, "/person/deliverydetailactivity", "person", new HashMap<String, Integer>() {{put("ordernum", 8); }}, -1, -2147483648));
    atlas.put("/person/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/person/feedbackactivity", "person", null, -1, -2147483648));
    // FeedbackDetailActivity declares "fanid", while FeedbackActivity and FeedbackListActivity
    // around it declare no parameters.
    atlas.put("/person/FeedbackDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackDetailActivity.class, "/person/feedbackdetailactivity", "person", new HashMap<String, Integer>() {{put("fanid", 8); }}, -1, -2147483648));
    atlas.put("/person/FeedbackListActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackListActivity.class, "/person/feedbacklistactivity", "person", null, -1, -2147483648));
    atlas.put("/person/InputActivity", RouteMeta.build(RouteType.ACTIVITY, InputActivity.class, "/person/inputactivity", "person", null, -1, -2147483648));
    atlas.put("/person/IntegralActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralActivity.class, "/person/integralactivity", "person", null, -1, -2147483648));
    // LogoutActivity sits in the setting package like FeedbackActivity, but its key and path use
    // only its simple class name.
    atlas.put("/person/LogoutActivity", RouteMeta.build(RouteType.ACTIVITY, LogoutActivity.class, "/person/logoutactivity", "person", null, -1, -2147483648));
    atlas.put("/person/ModifyPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/person/modifyphoneactivity", "person", null, -1, -2147483648));
    atlas.put("/person/PersonInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonInfoActivity.class, "/person/personinfoactivity", "person", null, -1, -2147483648));
    // PriceDifActivity and SenderActivity declare the same pair, "yufujine" and "ordernum", both
    // with code 8.
    atlas.put("/person/PriceDifActivity", RouteMeta.build(RouteType.ACTIVITY, PriceDifActivity.class, "/person/pricedifactivity", "person", new HashMap<String, Integer>() {{put("yufujine", 8); put("ordernum", 8); }}, -1, -2147483648));
    // ReceivingDetailActivity comes from a receiving package, is also filed under the person
    // group, and declares only "ordernum".
    atlas.put("/person/ReceivingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReceivingDetailActivity.class, "/person/receivingdetailactivity", "person", new HashMap<String, Integer>() {{put("ordernum", 8); }}, -1, -2147483648));
    // RejectedActivity declares "ordernum" and "type"; a HashMap does not keep insertion order, so
    // nothing may rely on the order of these two puts.
    atlas.put("/person/RejectedActivity", RouteMeta.build(RouteType.ACTIVITY, RejectedActivity.class, "/person/rejectedactivity", "person", new HashMap<String, Integer>() {{put("ordernum", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/person/RiderFailActivity", RouteMeta.build(RouteType.ACTIVITY, RiderFailActivity.class, "/person/riderfailactivity", "person", null, -1, -2147483648));
    atlas.put("/person/SenderActivity", RouteMeta.build(RouteType.ACTIVITY, SenderActivity.class, "/person/senderactivity", "person", new HashMap<String, Integer>() {{put("yufujine", 8); put("ordernum", 8); }}, -1, -2147483648));
    // SettingActivity, WalletActivity and WithdrawalActivity declare no parameters, so their fifth
    // argument is null.
    atlas.put("/person/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/person/settingactivity", "person", null, -1, -2147483648));
    atlas.put("/person/WalletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/person/walletactivity", "person", null, -1, -2147483648));
    // This last entry brings the group to twenty routes. A new route under "/person/" goes into
    // this method, because the root shown maps the name "person" to this class alone.
    atlas.put("/person/WithdrawalActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawalActivity.class, "/person/withdrawalactivity", "person", null, -1, -2147483648));
  }
}
