package sg.bigo.ads.core.player.b;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The video view takes the video's aspect: fit (1, 4) inside the space, crop (2) over it, else the width.
@RunWith(RobolectricTestRunner.class)
public class VideoViewSizeTest {

    private static String measure(int scale) {
        d_2 view = new d_2(RuntimeEnvironment.getApplication(), 1600, 900, scale);
        view.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void sizesToTheVideoAspect() {
        assertEquals("800x450", measure(1));
        assertEquals("1066x600", measure(2));
        assertEquals("800x450", measure(3));
    }
}
