/*
 * Pins down small SDK pieces one at a time: OpenTypeReader's big-endian unsigned, fixed-point and
 * tag reads, CacheKey equality over all three constructor arguments, and MessageData's single
 * shared default instance and parser. Every read test goes through bytes, so the reader sees
 * exactly the listed bytes from position zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;

public class SdkPlainPartsTest {

    /**
     * Each int is cut to its low eight bits, so 0xFE becomes a negative byte. flip sets the limit
     * to the bytes written and the position to zero; without it the reader would find nothing
     * left.
     */
    private static ByteBuffer bytes(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length);
        for (int value : values) {
            buffer.put((byte) value);
        }
        buffer.flip();
        return buffer;
    }

    @Test
    public void openTypeReaderReadsUnsignedIntegers() {
        assertEquals(0xFFFE, OpenTypeReader.readUInt16(bytes(0xFF, 0xFE)));
        assertEquals(0x80000001L, OpenTypeReader.readUInt32(bytes(0x80, 0x00, 0x00, 0x01)));
        // A high word of 1 and a low word of 0xFFFFFFFF give 2^32 + 2^32 - 1 = 0x1FFFFFFFF.
        assertEquals(0x1FFFFFFFFL,
                OpenTypeReader.readUInt64(bytes(0x00, 0x00, 0x00, 0x01, 0xFF, 0xFF, 0xFF, 0xFF)));
        // A high word of 2^31 or more does not fit in a long.
        assertThrows(RuntimeException.class,
                () -> OpenTypeReader.readUInt64(bytes(0x80, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)));
    }

    @Test
    public void openTypeReaderReadsNegativeFixedPointNumbers() {
        // 0xFFFE8000 read as a signed int is -98304, and -98304 / 65536 = -1.5; the zero delta
        // demands the exact value.
        assertEquals(-1.5, OpenTypeReader.readFixed16Dot16(bytes(0xFF, 0xFE, 0x80, 0x00)), 0.0);
        assertEquals(-0.5, OpenTypeReader.readFixed2Dot30(bytes(0xE0, 0x00, 0x00, 0x00)), 0.0);
    }

    @Test
    public void openTypeReaderReadsATagOneCharPerByte() {
        // 0xE9 must come back as U+00E9, one char per byte, rather than being decoded as UTF-8,
        // where a lone 0xE9 is invalid.
        assertEquals("cma\u00e9", OpenTypeReader.readTag(bytes('c', 'm', 'a', 0xE9)));
    }

    @Test
    public void cacheKeysAreEqualByTimestampVersionAndKey() {
        CacheKey key = new CacheKey(5L, "a", 1);
        assertEquals(key, new CacheKey(5L, "a", 1));
        assertNotEquals(key, new CacheKey(5L, "b", 1));
        assertNotEquals(key, new CacheKey(6L, "a", 1));
        assertNotEquals(key, new CacheKey(5L, "a", 2));
    }

    @Test
    public void messageDataGivesTheSameDefaultInstanceAndParserOnEachCall() {
        MessageData defaultInstance = MessageData.getDefaultInstance();
        assertSame(defaultInstance, MessageData.getDefaultInstance());
        assertSame(defaultInstance,
                defaultInstance.dynamicMethod(GeneratedMessage.Operation.GET_DEFAULT_INSTANCE, null, null));

        Object parser = defaultInstance.dynamicMethod(GeneratedMessage.Operation.GET_PARSER, null, null);
        assertTrue(parser instanceof ProtoMessage.DefaultInstanceParser);
        assertSame(parser, defaultInstance.dynamicMethod(GeneratedMessage.Operation.GET_PARSER, null, null));
    }
}
