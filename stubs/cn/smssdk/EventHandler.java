// Stand-in for MobTech's SMS SDK EventHandler (cn.smssdk): what a screen registers with the
// SMSSDK stand-in to hear how a code request or a code check ended.
package cn.smssdk;

public abstract class EventHandler {
    /**
     * event: SMSSDK.EVENT_GET_VERIFICATION_CODE or EVENT_SUBMIT_VERIFICATION_CODE;
     * result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR; data: on error a Throwable whose message is
     * JSON {"status":..,"detail":..}, otherwise a map with "country" and "phone".
     */
    public abstract void afterEvent(int event, int result, Object data);
}
