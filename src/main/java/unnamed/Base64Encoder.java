/*
 * Encodes written bytes to Base64 text in memory: write feeds a Base64OutputStream wrapped around
 * a byte buffer, and toString closes that stream and returns the finished text.
 */
package unnamed;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/*
 * Collects written bytes and encodes them as Base64.
 */
public final class Base64Encoder {
    public ByteArrayOutputStream buffer;
    public Base64OutputStream base64Stream;

    public Base64Encoder() {
        buffer = new ByteArrayOutputStream(4096);
        // These flags give single-line output that uses '-' and '_' instead of '+' and '/'.
        base64Stream = new Base64OutputStream(buffer, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public final void write(byte[] bytes) throws IOException {
        base64Stream.write(bytes);
    }

    @Override
    public final String toString() {
        try {
            // Closing flushes the final partial 3-byte group, so a single written byte still
            // yields four characters ending in '=='.
            base64Stream.close();
        } catch (IOException e) {
            LogUtil.error("HashManager: Unable to convert to Base64.", e);
        }

        try {
            buffer.close();
            return buffer.toString();
        } catch (IOException e) {
            LogUtil.error("HashManager: Unable to convert to Base64.", e);
            return "";
        } finally {
            // Both fields are nulled here, so every write must come before one toString call.
            buffer = null;
            base64Stream = null;
        }
    }
}
