/*
 * Tests the delivery screens as a logged-in rider: shipping an in-transit send order through
 * SenderActivity, asking for a price difference through PriceDifActivity, and reading
 * DeliveryDetailActivity for orders in different states. Orders are reached through MainActivity's
 * tabs with the tab, tapRow and detail helpers from SendOrdersTest, and each step is checked by
 * its toast, its visible text or the picture it opens. The photo helper taps a picture, waits for
 * PhotoActivity to show it and returns the url that activity was started with; tests compare that
 * url with the test server's base url plus "pic/". Server data changes within a test, so each
 * test's later checks depend on its earlier steps.
 */
package com.belvalia.ptrider.activity.delivery;

import static com.belvalia.ptrider.activity.delivery.SendOrdersTest.detail;
import static com.belvalia.ptrider.activity.delivery.SendOrdersTest.tab;
import static com.belvalia.ptrider.activity.delivery.SendOrdersTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.TestApp;
import com.belvalia.ptrider.activity.MainActivity;
import com.belvalia.ptrider.base.PhotoActivity;
import com.belvalia.ptrider.untils.MultiImageView;

import org.junit.Test;

import java.io.IOException;
import java.util.Map;

/** Shipping a send order with photos, the price difference, the order details with pictures. */
public class ShipAndDetailsTest extends AppTest {

    /** Taps a picture; the url of the PhotoActivity it opens, once that shows the picture. */
    private static String photo(View picture) {
        // The tap has to come before open, so that a PhotoActivity has been started when open
        // looks for it.
        click(picture);
        PhotoActivity photo = open(PhotoActivity.class);
        ImageView image = photo.findViewById(R.id.photo_imageView);
        // Waiting for the drawable means a url that never loads fails here, not just a url string
        // that looks right.
        waitUntil("the picture from the server", () -> image.getDrawable() != null);
        return photo.getIntent().getStringExtra("url");
    }

    @Test
    public void shippingAnOrderInTransitWithFeeAndPhotosCompletesIt() throws IOException {
        MainActivity main = login(TEL, PASS);
        // On a row, one_textView opens SenderActivity and two_textView opens PriceDifActivity, as
        // in the next test.
        tapRow(tab(main, "配送中"), "JJ2401011", R.id.one_textView);
        SenderActivity send = open(SenderActivity.class);
        // The info lines are read only after content_layout turns visible, that is, once the order
        // has loaded.
        waitUntil("the order", () -> send.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        // Receiver first, then sender, joined with "|" so a single assert reports both.
        assertEquals("刘晓红  13700002222|周大妈  13900001111", text(send, R.id.shou_info_textView) + "|" + text(send, R.id.fa_info_textView));
        click(send, R.id.copy_shou_textView);
        assertEquals("复制成功!", toast());
        // The copied text is the address followed by the receiver's name and phone, which is more
        // than shown_info displays.
        ClipData copied = send.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals("临江市江北区滨江路88号  刘晓红  13700002222", copied.getItemAt(0).getText().toString());

        // Submit checks run in this order: an amount, the amount against the prepayment, the
        // waybill picture, then the payment receipt, so each missing piece is reported in turn.
        click(send, R.id.submit_textView);
        assertEquals("请输入快递费金额", toast());
        type(send, R.id.editText, "15.5");
        click(send, R.id.submit_textView);
        // 15.5 is over this order's 15.00 prepayment (shown in the next test), so the server asks
        // for a price difference.
        assertEquals("用户预付款不足，需用户补差价!", toast());
        type(send, R.id.editText, ".");
        // A lone "." counts as no amount.
        click(send, R.id.submit_textView);
        assertEquals("请输入快递费金额", toast());
        type(send, R.id.editText, "12");
        // 12 is within the 15.00 prepayment, so only the pictures are still missing.
        click(send, R.id.submit_textView);
        assertEquals("请上传快递单图片", toast());
        pick(send, R.id.kd_imageView);
        click(send, R.id.submit_textView);
        assertEquals("请上传支付凭证", toast());
        pick(send, R.id.pay_imageView);
        click(send, R.id.submit_textView);
        waitForToast("提交成功!");
        assertTrue(send.isFinishing());

        // Once shipped, the order is listed under 已完成, and the typed "12" shows as 12.00元.
        DeliveryDetailActivity detail = detail(main, "已完成", "JJ2401011");
        assertEquals("已完成|12.00元", text(detail, R.id.state_textView) + "|" + text(detail, R.id.kdMoney_textView));
        // Only the prefix is checked, because the test does not set the uploaded file's name.
        assertTrue(photo(detail.findViewById(R.id.kdd_imageView)).startsWith(TestApp.server.baseUrl() + "pic/"));
    }

    @Test
    public void aPriceDifferenceTakesAmountAndPhotoOncePerOrder() throws IOException {
        MainActivity main = login(TEL, PASS);
        tapRow(tab(main, "配送中"), "JJ2401011", R.id.two_textView);
        PriceDifActivity dif = open(PriceDifActivity.class);
        // yf_textView shows the prepayment, 15.00元, that caused the earlier refusal of 15.5.
        assertEquals("JJ2401011|15.00元", text(dif, R.id.orderNumber_textView) + "|" + text(dif, R.id.yf_textView));
        click(dif, R.id.submit_textView);
        assertEquals("请输入补差价金额", toast());
        type(dif, R.id.editText, "8");
        click(dif, R.id.submit_textView);
        assertEquals("请上传补差价凭证", toast());
        pick(dif, R.id.pic_imageView);
        click(dif, R.id.submit_textView);
        waitForToast("提交成功");
        assertTrue(dif.isFinishing());

        DeliveryDetailActivity detail = detail(main, "补差价", "JJ2401011");
        // The order now sits under 补差价 in state 待补差价 with 8.00元, and its waybill block stays
        // hidden because it has not been shipped.
        assertEquals("待补差价|8.00元", text(detail, R.id.state_textView) + "|" + text(detail, R.id.cjMoney_textView));
        assertEquals(View.GONE, detail.findViewById(R.id.kdd_layout).getVisibility());
        assertTrue(photo(detail.findViewById(R.id.cjPic_imageView)).startsWith(TestApp.server.baseUrl() + "pic/"));
        // JJ2401012 had its price difference already
        tapRow(tab(main, "配送中"), "JJ2401012", R.id.two_textView);
        assertEquals("该订单已经补过差价了", toast());
        // The refusal comes with a toast only: nextStarted being null shows that no screen was
        // started.
        assertNull(nextStarted());
    }

    @Test
    public void detailsShowTheBlocksOfTheOrdersStateAndOpenItsPictures() throws ReflectiveOperationException {
        MainActivity main = login(TEL, PASS);
        String pic = TestApp.server.baseUrl() + "pic/";
        DeliveryDetailActivity done = detail(main, "已完成", "JJ2401014");
        // A completed order shows the sender's phone masked as 139****1111, together with the
        // review text.
        assertEquals("已完成|周大妈   139****1111|骑手很准时，服务好", text(done, R.id.state_textView) + "|"
                + text(done, R.id.qu_info_textView) + "|" + text(done, R.id.comment_textView));
        // With no price difference and no reason, both of those blocks are hidden.
        assertEquals(View.GONE, done.findViewById(R.id.cj_layout).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.reason_textView).getVisibility());
        MultiImageView pictures = done.findViewById(R.id.multiImageView);
        // The review has two pictures, and index 1 is photo.jpg.
        assertEquals(2, pictures.imageViewList.size());
        assertEquals(pic + "photo.jpg", photo(pictures.imageViewList.get(1)));
        assertEquals(pic + "waybill.jpg", photo(done.findViewById(R.id.kdd_imageView)));
        assertEquals(pic + "receipt.jpg", photo(done.findViewById(R.id.zfpz_imageView)));
        // Blanking this order's pingjiapics in the server's rows, then reopening the detail so it
        // reloads, covers the empty-string case.
        for (Map<String, Object> order : standIn("jijian")) {
            if ("JJ2401014".equals(order.get("ordernum"))) order.put("pingjiapics", "");
        }
        MultiImageView none = detail(main, "已完成", "JJ2401014").findViewById(R.id.multiImageView);
        assertEquals("a review with no pictures shows none", 0, none.imageViewList.size());
    }

}
