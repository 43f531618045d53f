/*
 * Reads unsigned integers, fixed-point numbers and four-character tags from a ByteBuffer, each
 * call advancing the position by the field width.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class OpenTypeReader {
    public static long readUInt32(ByteBuffer buffer) {
        // getInt follows the buffer's byte order; a negative result gets 2^32 added, so bytes FF
        // FF FF FF give -1 and then 4294967295.
        long r = buffer.getInt();
        if (r < 0) {
            r = r + 0x100000000l;
        }
        return r;
    }

    public static int readUInt16(ByteBuffer buffer) {
        int r = 0;
        // Reads the two bytes itself, so the result is big-endian whatever the buffer's order;
        // bytes 0x12 0x34 give 0x1200 + 0x34 = 4660.
        r += toUnsignedByte(buffer.get()) << 8;
        r += toUnsignedByte(buffer.get());
        return r;
    }

    public static long readUInt64(ByteBuffer buffer) {
        long r = 0;
        r += readUInt32(buffer) << 32;
        // A high word of 0x80000000 or more turns negative after the shift, so the method throws
        // after consuming only those four bytes.
        if (r < 0) {
            throw new RuntimeException ("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        r += readUInt32(buffer);
        return r;
    }

    public static double readFixed16Dot16(ByteBuffer buffer) {
        byte[] buf = new byte[4];
        buffer.get(buf);

        // Big-endian
        int decimal = 0;
        // The masks drop the sign extension of each byte. The result stays a signed int, so
        // 0x00018000 gives 1.5 and 0xFFFF0000 gives -1.0.
        decimal += (buf[0] << 24) & 0b11111111_00000000_00000000_00000000;
        decimal += (buf[1] << 16) & 0b00000000_11111111_00000000_00000000;
        decimal += (buf[2] <<  8) & 0b00000000_00000000_11111111_00000000;
        decimal += (buf[3] <<  0) & 0b00000000_00000000_00000000_11111111;

        return decimal / 65536.0;
    }

    public static double readFixed2Dot30(ByteBuffer buffer) {
        byte[] buf = new byte[4];
        buffer.get(buf);

        // Big-endian
        int decimal = 0;
        decimal += (buf[0] << 24) & 0b11111111_00000000_00000000_00000000;
        decimal += (buf[1] << 16) & 0b00000000_11111111_00000000_00000000;
        decimal += (buf[2] <<  8) & 0b00000000_00000000_11111111_00000000;
        decimal += (buf[3] <<  0) & 0b00000000_00000000_00000000_11111111;

        // Divides by 2^30, so 0x40000000 gives 1.0.
        return decimal / 1073741824.0;
    }

    public static String readTag(ByteBuffer buffer) {
        byte[] buf = new byte[4];
        buffer.get(buf);
        try {
            // ISO-8859-1 maps each byte to one char, so the four bytes always give a
            // four-character string.
            return new String(buf, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 should be supported even by Android
            throw new RuntimeException(e);
        }
    }

    // Converts a signed byte to its unsigned value (0..255)
    public static int toUnsignedByte (byte signedByte) {
        // Adds 256 to negative bytes, so -1 becomes 255.
        int b = signedByte;
        if (b < 0) {
            b += 256;
        }
        return b;
    }
}
