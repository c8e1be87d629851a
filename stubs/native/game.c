/*
 * Stand-in for libgame.so, the Cocos2d-x engine and the game's native code, which are not rebuilt
 * here. It holds PlatformHelper's two native callbacks and writes what each received to the
 * Android log under the tag "libgame".
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void log_line(JNIEnv *env, const char *text)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "libgame"),
                                (*env)->NewStringUTF(env, text));
}

static void append(JNIEnv *env, char *buf, size_t size, const char *sep, jstring s)
{
    const char *chars = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    snprintf(buf + strlen(buf), size - strlen(buf), "%s%s", sep, chars ? chars : "null");
    if (chars)
        (*env)->ReleaseStringUTFChars(env, s, chars);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_PlatformHelper_nativeLoginCallback(
    JNIEnv *env, jclass cls, jint resultCode, jstring username, jstring userid, jstring token,
    jobjectArray keyvalues)
{
    char buf[1024];
    snprintf(buf, sizeof buf, "nativeLoginCallback resultCode=%d", (int)resultCode);
    append(env, buf, sizeof buf, " username=", username);
    append(env, buf, sizeof buf, " userid=", userid);
    append(env, buf, sizeof buf, " token=", token);
    strncat(buf, " keyvalues=", sizeof buf - strlen(buf) - 1);
    jsize n = keyvalues ? (*env)->GetArrayLength(env, keyvalues) : 0;
    for (jsize k = 0; k < n; k++)
        append(env, buf, sizeof buf, k ? "," : "",
               (jstring)(*env)->GetObjectArrayElement(env, keyvalues, k));
    log_line(env, buf);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_PlatformHelper_nativeLogoutCallback(JNIEnv *env, jclass cls)
{
    log_line(env, "nativeLogoutCallback");
}
