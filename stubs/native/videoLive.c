/* Stand-in for libvideoLive, the SDK's native camera push (nativeInterface.CameraPreviewInterface):
 * it encodes and sends no picture or sound. It keeps what it is told (streams, camera, mute, push
 * address), makes the camera capturer (org.webrtc.VideoCapturerAndroid stand-in) for the device set
 * up, and on nativeStart asks the platform's ingest through librtmp whether the push is taken; from
 * a thread of its own it then calls JNI_Callback(1) (connected) or JNI_Callback(2) (timed out). */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

int rtmp_request(const char *url, const char *verb);

static JavaVM *vm;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static struct {
    int width, height, fps, kbps, sampleRate, channels, audioKbps, cameraPos, mute, audioPass;
    int generation; /* changed by every start and stop: a push answer for an older one is dropped */
    char device[256], url[1024];
    jobject capturer;
} live;

typedef struct {
    jobject self;
    char url[1024];
    int generation;
} Push;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *javaVm, void *reserved) {
    vm = javaVm;
    return JNI_VERSION_1_6;
}

static void *push(void *arg) {
    Push *p = arg;
    int code = rtmp_request(p->url, "PUSH") ? 1 : 2;
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    pthread_mutex_lock(&lock);
    int current = p->generation == live.generation;
    pthread_mutex_unlock(&lock);
    if (current) {
        jmethodID callback = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, p->self), "JNI_Callback", "(I)V");
        (*env)->CallVoidMethod(env, p->self, callback, code);
    }
    (*env)->DeleteGlobalRef(env, p->self);
    (*vm)->DetachCurrentThread(vm);
    free(p);
    return NULL;
}

JNIEXPORT jboolean JNICALL Java_nativeInterface_CameraPreviewInterface_initializeAndroidGlobals(JNIEnv *env, jclass cls, jobject context) {
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeCreateInstance(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeCreateVideoStream(JNIEnv *env, jobject self, jint width, jint height, jint fps, jint kbps) {
    live.width = width;
    live.height = height;
    live.fps = fps;
    live.kbps = kbps;
    return 0;
}

JNIEXPORT jint JNICALL Java_nativeInterface_CameraPreviewInterface_nativeCreateAudioStream(JNIEnv *env, jobject self, jint sampleRate, jint channels, jint kbps) {
    live.sampleRate = sampleRate;
    live.channels = channels;
    live.audioKbps = kbps;
    return 0;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetup(JNIEnv *env, jobject self, jstring device) {
    const char *name = (*env)->GetStringUTFChars(env, device, NULL);
    strncpy(live.device, name, sizeof live.device - 1);
    (*env)->ReleaseStringUTFChars(env, device, name);
}

JNIEXPORT jobject JNICALL Java_nativeInterface_CameraPreviewInterface_nativeGetCaptureObject(JNIEnv *env, jobject self) {
    if (live.capturer == NULL) {
        jclass cls = (*env)->FindClass(env, "org/webrtc/VideoCapturerAndroid");
        jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V");
        jobject capturer = (*env)->NewObject(env, cls, init, (*env)->NewStringUTF(env, live.device));
        live.capturer = (*env)->NewGlobalRef(env, capturer);
    }
    return (*env)->NewLocalRef(env, live.capturer);
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeStart(JNIEnv *env, jobject self, jstring url, jint audioPass) {
    Push *p = malloc(sizeof *p);
    const char *chars = (*env)->GetStringUTFChars(env, url, NULL);
    strncpy(p->url, chars, sizeof p->url - 1);
    p->url[sizeof p->url - 1] = 0;
    (*env)->ReleaseStringUTFChars(env, url, chars);
    p->self = (*env)->NewGlobalRef(env, self);
    pthread_mutex_lock(&lock);
    strcpy(live.url, p->url);
    live.audioPass = audioPass;
    p->generation = ++live.generation;
    pthread_mutex_unlock(&lock);
    pthread_t thread;
    pthread_create(&thread, NULL, push, p);
    pthread_detach(thread);
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetCameraPos(JNIEnv *env, jobject self, jint facing) {
    live.cameraPos = facing;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeSetAudioMute(JNIEnv *env, jobject self, jint isMute) {
    live.mute = isMute;
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeStop(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    live.generation++;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_nativeInterface_CameraPreviewInterface_nativeReleaseStream(JNIEnv *env, jobject self) {
    if (live.capturer != NULL) {
        (*env)->DeleteGlobalRef(env, live.capturer);
        live.capturer = NULL;
    }
}
