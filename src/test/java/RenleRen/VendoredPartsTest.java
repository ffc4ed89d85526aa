/*
 * Exercises the package's okio-style ForwardingSource and SegmentPool and the reflective field
 * accessor directly, with no Android runtime.
 */
package RenleRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import BrataNo.AccessibleObjectAccessor;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;

import okio.Buffer;
import okio.Okio;
import okio.Source;

public class VendoredPartsTest {

    @Test
    public void forwardingSourceReadsThroughItsDelegate() throws Exception {
        Source source = new ForwardingSource(Okio.source(new ByteArrayInputStream("bytes".getBytes()))) {};
        Buffer sink = new Buffer();

        // Five bytes fit in one read of up to 100; the next read returns -1 for end of stream.
        assertEquals(5, source.read(sink, 100));
        assertEquals(-1, source.read(sink, 100));
        assertEquals("bytes", sink.readUtf8());
        source.close();
    }

    @Test
    public void segmentPoolReusesRecycledSegmentsUpToItsSize() {
        Segment segment = SegmentPool.take();
        segment.pos = 3;
        segment.limit = 9;
        SegmentPool.recycle(segment);
        // Recycling clears limit, and the next take hands back that same segment.
        assertEquals(0, segment.limit);
        assertSame(segment, SegmentPool.take());

        Segment shared = new Segment();
        // A shared segment is not pooled, so take gives a different one.
        shared.shared = true;
        SegmentPool.recycle(shared);
        assertNotSame(shared, SegmentPool.take());

        long before = SegmentPool.byteCount;
        for (int i = 0; i < 10; i++) {
            SegmentPool.recycle(new Segment());
        }
        // Ten recycles fill the pool exactly to MAX_SIZE and no further.
        assertEquals(SegmentPool.MAX_SIZE, SegmentPool.byteCount);
        // Puts the pool's static state back so later tests start from it.
        SegmentPool.byteCount = before;
        SegmentPool.head = null;
    }

    private final String secret = "hidden";

    @Test
    public void accessorOpensAPrivateField() throws Exception {
        Field field = VendoredPartsTest.class.getDeclaredField("secret");
        // The accessor makes the private field readable through plain reflection.
        AccessibleObjectAccessor.getInstance().makeAccessible(field);

        assertEquals("hidden", field.get(this));
    }
}
