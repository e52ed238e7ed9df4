/*
 * Stands in for the app's missing native key library "native-lib" (the JNI side of
 * fr.sylevel.melnenix.keys.KeyManager.getKey1..getKey14), built for the host by
 * build/android-prepare.sh and loaded through java.library.path.
 *
 * It holds no value itself: it returns the lines of a key file that the replacement server
 * (stubs/server, see stubs/README) writes from the plain settings file stubs/stubs.properties.
 * In that file key1 is this machine's own key and key2..key14 are this machine's own settings,
 * encrypted by the replacement with EncryptUtils' algorithm, in the form KeyFetcher reads.
 *
 * Key file: $STUBS_NATIVE_KEYS, default stubs/run/native-keys.txt relative to the working
 * directory; one "keyN=value" line per key. It is read again on every call, so a restarted
 * replacement on other ports is seen at once. A missing file or key gives "".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_KEY_FILE "stubs/run/native-keys.txt"

static jstring read_key(JNIEnv *env, int n)
{
    const char *path = getenv("STUBS_NATIVE_KEYS");
    char name[16], line[8192];
    size_t name_len;
    FILE *f;

    if (path == NULL || path[0] == '\0')
        path = DEFAULT_KEY_FILE;
    snprintf(name, sizeof name, "key%d=", n);
    name_len = strlen(name);
    f = fopen(path, "r");
    if (f == NULL) {
        fprintf(stderr, "native-lib stand-in: cannot read %s (start stubs/start.sh first)\n", path);
        return (*env)->NewStringUTF(env, "");
    }
    while (fgets(line, sizeof line, f) != NULL) {
        if (strncmp(line, name, name_len) == 0) {
            char *value = line + name_len;
            value[strcspn(value, "\r\n")] = '\0';
            fclose(f);
            return (*env)->NewStringUTF(env, value);
        }
    }
    fclose(f);
    return (*env)->NewStringUTF(env, "");
}

#define KEY_GETTER(N) \
    JNIEXPORT jstring JNICALL Java_fr_sylevel_melnenix_keys_KeyManager_getKey##N(JNIEnv *env, jobject self) \
    { (void) self; return read_key(env, N); }

KEY_GETTER(1)
KEY_GETTER(2)
KEY_GETTER(3)
KEY_GETTER(4)
KEY_GETTER(5)
KEY_GETTER(6)
KEY_GETTER(7)
KEY_GETTER(8)
KEY_GETTER(9)
KEY_GETTER(10)
KEY_GETTER(11)
KEY_GETTER(12)
KEY_GETTER(13)
KEY_GETTER(14)
