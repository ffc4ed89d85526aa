package bridge;

import com.appsflyer.CrDdkZf_calbero_2;
import com.appsflyer.MiveNor_2;
import com.appsflyer.eIs2N7R_calbero_2;
import com.appsflyer.xzoSGk4_calbero_2;

import java.util.List;

/**
 * Forwards every callback to {@link #dispatchMessage(String, String)} as a key and a text value.
 */
public abstract class MessageCallbacksAdapter implements MessageCallbacks {

    @Override
    public void notifyWithoutArgument() {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), Codec.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void notifyWithText(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), "" + s);
    }

    @Override
    public boolean reportFlag(boolean b) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), "" + b);
    }

    @Override
    public boolean reportText(String s) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public void forwardCallback(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public void forwardNotice(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public void forwardStatus(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public void onRewardedVideoAdClosed(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public void forwardResult(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public void sendDebug(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }


    // The argument is ignored; an empty value is sent.
    @Override
    public void signalEvent(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void signalUpdate(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), "");
    }


    @Override
    public void signalCompletion(String s) {
        dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public boolean reportItemList(List<eIs2N7R_calbero_2> list) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), CrDdkZf_calbero_2.iwgit77_calbero().toJson(list));
    }

    @Override
    public boolean reportRecordList(List<MiveNor_2> list) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), CrDdkZf_calbero_2.iwgit77_calbero().toJson(list));
    }

    @Override
    public boolean reportItemListUpdate(List<eIs2N7R_calbero_2> list) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), CrDdkZf_calbero_2.iwgit77_calbero().toJson(list));
    }

    @Override
    public boolean reportEntryList(List<xzoSGk4_calbero_2> list) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), CrDdkZf_calbero_2.iwgit77_calbero().toJson(list));
    }

    @Override
    public boolean postMessage(String s) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public boolean postRequest(String s) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public boolean postQuery(String s) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public boolean postState(String s) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }


    @Override
    public boolean postValue(String s) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public boolean postPayload(String s) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    @Override
    public boolean postCommand(String s) {
        return dispatchMessage(Codec.StringDecoder.decode(new byte[]{}, ""), s);
    }

    protected abstract   boolean dispatchMessage(final String key, final String content);
}
