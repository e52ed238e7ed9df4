// Stands in for the values of the missing native key library "native-lib" (see
// stubs/native-lib/native-lib.c): writes the key file that library returns, from the plain
// settings file. key1 is this machine's own key; key2..key14 are this machine's own settings,
// encrypted here with the algorithm EncryptUtils.decryptByAES256 undoes (SHA-512 of key1's
// UTF-8 bytes: AES-256 key = bytes 0..31, GCM IV = bytes 48..63, 128-bit tag), then Base64, the
// form KeyFetcher reads. It holds and decodes nothing of the original values.
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class NativeKeys {
    static String encrypt(String plain, String key1) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-512").digest(key1.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(digest, 0, 32), "AES"),
                new GCMParameterSpec(128, Arrays.copyOfRange(digest, 48, 64)));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** Writes run.dir/native-keys.txt, what the library returns. */
    static void write(Settings s) throws Exception {
        Path dir = s.runDir();
        Files.createDirectories(dir);
        String key1 = s.key(1);
        StringBuilder enc = new StringBuilder("key1=" + key1 + "\n");
        for (int n = 2; n <= 14; n++) {
            String v = s.key(n);
            enc.append("key").append(n).append('=').append(encrypt(v, key1)).append('\n');
        }
        Path tmp = dir.resolve("native-keys.txt.tmp");
        Files.writeString(tmp, enc.toString());
        Files.move(tmp, dir.resolve("native-keys.txt"), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                java.nio.file.StandardCopyOption.ATOMIC_MOVE);
    }
}
