/*
 * Stand-in for the board's libsmdtmanager_old-lib.so: SmdtManager's six native methods, with the
 * LED states (by index), the relay value and the relay modes kept in memory instead of driving
 * the board's GPIO lines. Built by the build for the test JVM (java.library.path).
 */
#include <jni.h>

#define LED_COUNT 16
#define RELAY_COUNT 32

static int leds[LED_COUNT];
static int relay_value;
static int relay_mode;

JNIEXPORT jint JNICALL Java_android_app_smdt_SmdtManager_setLedState(JNIEnv *env, jclass cls, jint index, jint val)
{
    if (index < 0 || index >= LED_COUNT)
        return -1;
    leds[index] = val;
    return 0;
}

JNIEXPORT jint JNICALL Java_android_app_smdt_SmdtManager_getLedState(JNIEnv *env, jclass cls, jint index)
{
    if (index < 0 || index >= LED_COUNT)
        return -1;
    return leds[index];
}

JNIEXPORT jint JNICALL Java_android_app_smdt_SmdtManager_setRelayIoValue(JNIEnv *env, jclass cls, jint val)
{
    relay_value = val;
    return 0;
}

JNIEXPORT jint JNICALL Java_android_app_smdt_SmdtManager_getRelayIoValue(JNIEnv *env, jclass cls)
{
    return relay_value;
}

/* one mode bit a relay line */
JNIEXPORT jint JNICALL Java_android_app_smdt_SmdtManager_setRelayIoMode(JNIEnv *env, jclass cls, jint index, jint val)
{
    if (index < 0 || index >= RELAY_COUNT)
        return -1;
    relay_mode = val ? (relay_mode | (1 << index)) : (relay_mode & ~(1 << index));
    return 0;
}

JNIEXPORT jint JNICALL Java_android_app_smdt_SmdtManager_getRelayIoMode(JNIEnv *env, jclass cls)
{
    return relay_mode;
}
