package pelveRex;

import SNokUL7_calbero.RpE3iA9_calbero_2;
import SNokUL7_calbero.RenvaDor_2;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlteBex_2 {
    private final String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    private static AlteBex_2 instance = null;
    private RpE3iA9_calbero_2 listener = null;
    private RpE3iA9_calbero_2 outerListener = null;

    private List<RenvaDor_2> videos = null;

    private boolean needsReset = false;

    private AlteBex_2() {
        videos = new ArrayList<>();

        listener = new RpE3iA9_calbero_2() {  // 视频播放状态回调
            @Override
            public void ObneVel(RenvaDor_2 video) {
                if (AlteBex_2.this.EvmN0Aj_calbero() != null) {
                    AlteBex_2.this.EvmN0Aj_calbero().ObneVel(video);
                }
            }

            @Override
            public void DallaRia(RenvaDor_2 video) {
                if (AlteBex_2.this.EvmN0Aj_calbero() != null) {
                    AlteBex_2.this.EvmN0Aj_calbero().DallaRia(video);
                }
            }

            @Override
            public void AlteBex(RenvaDor_2 video) {
                if (AlteBex_2.this.EvmN0Aj_calbero() != null) {
                    AlteBex_2.this.EvmN0Aj_calbero().AlteBex(video);
                }
            }

            @Override
            public void RenvaDor(RenvaDor_2 videoADBase) {
                if (AlteBex_2.this.EvmN0Aj_calbero() != null) {
                    AlteBex_2.this.EvmN0Aj_calbero().RenvaDor(videoADBase);
                }

                AlteBex_2.this.resetLoopCounts();
            }
        };
    }

    public static AlteBex_2 YZbl1or_calbero() {
        if (instance == null) {
            instance = new AlteBex_2();
        }
        return instance;
    }

    public void init() {
        videos.clear();

        RenvaDor_2 adBase = new eIs2N7R_calbero.ObneVel_2(CrDdkZf_calbero.DallaRia_2.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        adBase.ObneVel(listener);
        videos.add(adBase);
    }

    public void AlteBex(RpE3iA9_calbero_2 listener) {
        this.outerListener = listener;
    }

    public RpE3iA9_calbero_2 EvmN0Aj_calbero() {
        return outerListener;
    }

    private boolean shouldLoad() {
        return CrDdkZf_calbero.DallaRia_2.m62yIbn_calbero();
    }

    public void ObneVel(JSONArray videosArr) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        try {
            if (videosArr != null && videosArr.length() > 0) {
                videos.clear();

                for (int i = 0; i < videosArr.length(); i++) {
                    JSONObject curVideo = videosArr.optJSONObject(i);
                    String type = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                    int ECPM = -1;
                    int loopCount = -1; // 播放次数

                    try {
                        Object objType = curVideo.opt(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (objType != null) {
                            type = objType.toString();
                        }

                        Object objECPM = curVideo.opt(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (objECPM != null) {
                            String strECPM = objECPM.toString();
                            try {
                                ECPM = (int) Double.parseDouble(strECPM);
                            } catch (Exception e) {
                                ECPM = -1;
                            }
                        }

                        Object objLoopCount = curVideo.opt(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (objLoopCount != null) {
                            String strLoopCount = objLoopCount.toString();
                            try {
                                loopCount = (int) Double.parseDouble(strLoopCount);
                            } catch (Exception e) {
                                loopCount = -1;
                            }
                        }

                        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + type + ObneVel.ObneVel_2.DallaRia(new byte[]{18, 82, 90, 10, 20}, "") + ECPM + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + loopCount);
                    } catch (Exception e) {
                    }

                    if (TextUtils.equals(type, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        RenvaDor_2 adBase = new eIs2N7R_calbero.ObneVel_2(CrDdkZf_calbero.DallaRia_2.getContext(), type);
                        adBase.RenvaDor(ECPM);
                        adBase.setLoopCount(loopCount);

                        adBase.ObneVel(listener);
                        videos.add(adBase);
                    } else if (TextUtils.equals(type, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        RenvaDor_2 adBase = new eIs2N7R_calbero.AlteBex_2(CrDdkZf_calbero.DallaRia_2.getContext(), type);
                        adBase.RenvaDor(ECPM);
                        adBase.setLoopCount(loopCount);

                        adBase.ObneVel(listener);
                        videos.add(adBase);
                    }
                }
            } else {
                videos.clear();

                RenvaDor_2 adBase = new eIs2N7R_calbero.ObneVel_2(CrDdkZf_calbero.DallaRia_2.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                adBase.ObneVel(listener);
                videos.add(adBase);
            }
        } catch (Exception e) {
            videos.clear();

            RenvaDor_2 adBase = new eIs2N7R_calbero.ObneVel_2(CrDdkZf_calbero.DallaRia_2.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            adBase.ObneVel(listener);
            videos.add(adBase);
        }

        if (shouldLoad() && videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                RenvaDor_2 video = videos.get(i);
                video.SRMoMn3_calbero();
            }
        }
    }

    public void ObneVel(List<Map<String, Object>> videosList) {
        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        try {
            if (videosList != null && videosList.size() > 0) {
                videos.clear();

                for (int i = 0; i < videosList.size(); i++) {
                    Map<String, Object> curVideo = videosList.get(i);

                    String type = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                    int ECPM = -1;
                    int loopCount = -1; // 播放次数

                    try {
                        type = (String) curVideo.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

                        Object objECPM = curVideo.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (objECPM != null) {
                            String strECPM = objECPM.toString();
                            try {
                                ECPM = (int) Double.parseDouble(strECPM);
                            } catch (Exception e) {
                                ECPM = -1;
                            }
                        }

                        Object objLoopCount = curVideo.get(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                        if (objLoopCount != null) {
                            String strLoopCount = objLoopCount.toString();
                            try {
                                loopCount = (int) Double.parseDouble(strLoopCount);
                            } catch (Exception e) {
                                loopCount = -1;
                            }
                        }

                        Log.v(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + type + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + ECPM + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + loopCount);
                    } catch (Exception e) {
                    }

                    if (TextUtils.equals(type, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        RenvaDor_2 adBase = new eIs2N7R_calbero.ObneVel_2(CrDdkZf_calbero.DallaRia_2.getContext(), type);
                        adBase.RenvaDor(ECPM);
                        adBase.setLoopCount(loopCount);

                        adBase.ObneVel(listener);
                        videos.add(adBase);
                    } else if (TextUtils.equals(type, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                        RenvaDor_2 adBase = new eIs2N7R_calbero.AlteBex_2(CrDdkZf_calbero.DallaRia_2.getContext(), type);
                        adBase.RenvaDor(ECPM);
                        adBase.setLoopCount(loopCount);

                        adBase.ObneVel(listener);
                        videos.add(adBase);
                    }
                }
            } else {
                videos.clear();

                RenvaDor_2 adBase = new eIs2N7R_calbero.ObneVel_2(CrDdkZf_calbero.DallaRia_2.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                adBase.ObneVel(listener);
                videos.add(adBase);
            }
        } catch (Exception e) {
            videos.clear();

            RenvaDor_2 adBase = new eIs2N7R_calbero.ObneVel_2(CrDdkZf_calbero.DallaRia_2.getContext(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            adBase.ObneVel(listener);
            videos.add(adBase);
        }

        if (shouldLoad() && videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                RenvaDor_2 video = videos.get(i);
                video.SRMoMn3_calbero();
            }
        }
    }

    public boolean hasRewardedVideo(String posID) {
        boolean has = false;

        if (videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                RenvaDor_2 video = videos.get(i);

                has = video.M4scFBv_calbero();
                if (has) {
                    return has;
                }
            }
        } else {
            has = KGBHjOu_calbero.ObneVel_2.bNG2JOP_calbero().R6r2CFX_calbero();
        }

        return has;
    }

    private void playOrFallback(String placement) {
        boolean hasLoadedAd = false;
        if (videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                RenvaDor_2 video = videos.get(i);

                if (video.M4scFBv_calbero()) {    // 有广告已加载
                    video.GQAQ4aK_calbero(placement);
                    hasLoadedAd = true;
                    break;
                }
            }
        }

        if (!hasLoadedAd) {   // 兜底
            KGBHjOu_calbero.ObneVel_2.bNG2JOP_calbero().aA1kKqI_calbero();
        }
    }

    private void resetLoopCounts() {
        if (needsReset && videos != null && videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                RenvaDor_2 video = videos.get(i);
                video.resetLoopCount();
            }
        }
    }

    public void showRewardedVideo(String placement) {
        if (videos != null && videos.size() > 0) {
            int size = videos.size();

            boolean hasLoaedAd = false;
            boolean isNeedReset = false;

            if (size == 1) {
                RenvaDor_2 video = videos.get(0);
                if (video.M4scFBv_calbero()) {
                    video.GQAQ4aK_calbero(placement);
                    hasLoaedAd = true;
                }
                isNeedReset = true;
            } else {
                for (int i = 0; i < size; i++) {
                    RenvaDor_2 video = videos.get(i);
                    if (video.RKBU1ZN_calbero()) {
                        if (video.jFwGxH6_calbero()) {
                            if (i == size - 1) { // 播放全部来源
                                isNeedReset = true;
                            }
                        }

                        video.GQAQ4aK_calbero(placement);
                        hasLoaedAd = true;
                        break;
                    } else {
                        if (!video.isLimited()) {
                            isNeedReset = true;
                        } else {
                            if (i == size - 1) {
                                isNeedReset = true;
                            }
                        }
                    }
                }
            }

            if (!hasLoaedAd) {
                playOrFallback(placement);
            }

            needsReset = false;
            if (isNeedReset) {
                needsReset = true;

                for (int i = 0; i < videos.size(); i++) {
                    videos.get(i).resetLoopCount();
                }
            }
        } else {
            KGBHjOu_calbero.ObneVel_2.bNG2JOP_calbero().aA1kKqI_calbero();
        }
    }

}
