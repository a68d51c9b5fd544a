/* Stand-in for libplayercorejni, the SDK's native player (nativeInterface.playerView): it decodes
 * and draws nothing. A live address (rtmp://) is asked of the platform's ingest through librtmp; a
 * recording is a local WAV file (path or file://), whose header gives the length. The position runs
 * on the clock from the start position, and pause, resume, seek and stop act on it. From a thread of
 * its own it calls JNI_Callback: 52 and 54 when playing starts, 24 when there is nothing to play,
 * 55 when a recording reaches its end, and 56 (buffering) once when the ingest, asked again each
 * second, no longer plays a live. Each playerView holds its own player (mInstance). */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

int rtmp_request(const char *url, const char *verb);

typedef struct {
    jobject view;
    char url[1024];
    int length, buffer, mode, scale, hasSurface;
    int open;       /* between start of play and stop or end */
    int paused;     /* the position stands at base while paused */
    int generation; /* changed by every start and stop: an older thread ends */
    long long base, startedAt;
} Player;

static JavaVM *vm;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Player players[16];
static int nextPlayer, generations;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *javaVm, void *reserved) {
    vm = javaVm;
    return JNI_VERSION_1_6;
}

static long long now(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec * 1000LL + t.tv_nsec / 1000000;
}

static Player *player(JNIEnv *env, jobject self) {
    jfieldID instance = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "mInstance", "I");
    return &players[((*env)->GetIntField(env, self, instance) - 1) % 16];
}

static long long position(Player *p) {
    long long pos = p->paused ? p->base : p->base + now() - p->startedAt;
    return p->length > 0 && pos > p->length ? p->length : pos;
}

/* Length in ms of a WAV file: its data chunk's size over the byte rate of its fmt chunk. */
static int wavLength(const char *url) {
    FILE *f = fopen(strncmp(url, "file://", 7) == 0 ? url + 7 : url, "rb");
    unsigned char h[12], chunk[8], fmt[12];
    long long byteRate = 0, length = 0;
    if (f == NULL) return 0;
    if (fread(h, 1, 12, f) == 12 && memcmp(h, "RIFF", 4) == 0 && memcmp(h + 8, "WAVE", 4) == 0) {
        while (fread(chunk, 1, 8, f) == 8) {
            long size = chunk[4] | chunk[5] << 8 | chunk[6] << 16 | (long) chunk[7] << 24;
            if (memcmp(chunk, "fmt ", 4) == 0 && size >= 12 && fread(fmt, 1, 12, f) == 12) {
                byteRate = fmt[8] | fmt[9] << 8 | fmt[10] << 16 | (long) fmt[11] << 24;
                size -= 12;
            } else if (memcmp(chunk, "data", 4) == 0) {
                length = byteRate > 0 ? size * 1000LL / byteRate : 0;
                break;
            }
            fseek(f, size + (size & 1), SEEK_CUR);
        }
    }
    fclose(f);
    return (int) length;
}

typedef struct {
    Player *player;
    int generation;
} Playing;

static void *play(void *arg) {
    Player *p = ((Playing *) arg)->player;
    int generation = ((Playing *) arg)->generation;
    free(arg);
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    jmethodID callback = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, p->view), "JNI_Callback", "(I)V");
    pthread_mutex_lock(&lock);
    char url[1024];
    strcpy(url, p->url);
    int live = p->length == 0;
    pthread_mutex_unlock(&lock);

    int found = live ? rtmp_request(url, "PLAY") : 1;
    pthread_mutex_lock(&lock);
    int current = generation == p->generation;
    if (current && found) {
        p->open = 1;
        p->paused = 0;
        p->startedAt = now();
    }
    pthread_mutex_unlock(&lock);
    if (current) {
        (*env)->CallVoidMethod(env, p->view, callback, found ? 52 : 24);
    }
    if (current && found) {
        (*env)->CallVoidMethod(env, p->view, callback, 54);
        for (int tick = 1, stalled = 0;; tick++) {
            usleep(20000);
            /* a live's stream stops when the live ends on the platform: asked once a second */
            int stopped = live && !stalled && tick % 50 == 0 && !rtmp_request(url, "PLAY");
            pthread_mutex_lock(&lock);
            int ended = generation == p->generation && !live && position(p) >= p->length;
            if (ended) {
                p->base = p->length;
                p->paused = 1;
                p->open = 0;
            }
            current = generation == p->generation && p->open;
            pthread_mutex_unlock(&lock);
            if (ended) {
                (*env)->CallVoidMethod(env, p->view, callback, 55);
            }
            if (!current) break;
            if (stopped) {
                stalled = 1;
                (*env)->CallVoidMethod(env, p->view, callback, 56);
            }
        }
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativeOnCreate(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    int index = nextPlayer++ % 16;
    Player *p = &players[index];
    if (p->view != NULL) (*env)->DeleteGlobalRef(env, p->view);
    memset(p, 0, sizeof *p);
    p->view = (*env)->NewGlobalRef(env, self);
    p->paused = 1;
    pthread_mutex_unlock(&lock);
    (*env)->SetIntField(env, self, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "mInstance", "I"), index + 1);
}

/* Every caller passes (url, start position, buffer), whatever playerView names them. */
JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerStart(JNIEnv *env, jobject self, jstring url, jint startPos, jint buffer, jint mode) {
    Player *p = player(env, self);
    const char *chars = (*env)->GetStringUTFChars(env, url, NULL);
    int length = strncmp(chars, "rtmp://", 7) == 0 ? 0 : wavLength(chars);
    pthread_mutex_lock(&lock);
    p->generation = ++generations;
    strncpy(p->url, chars, sizeof p->url - 1);
    p->length = length;
    p->buffer = buffer;
    p->mode = mode;
    p->base = startPos;
    p->paused = 1;
    p->open = 0;
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, url, chars);
    if (length == 0 && strncmp(p->url, "rtmp://", 7) != 0) {
        (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "JNI_Callback", "(I)V"), 24);
        return;
    }
    Playing *playing = malloc(sizeof *playing);
    playing->player = p;
    playing->generation = p->generation;
    pthread_t thread;
    pthread_create(&thread, NULL, play, playing);
    pthread_detach(thread);
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerStop(JNIEnv *env, jobject self) {
    Player *p = player(env, self);
    pthread_mutex_lock(&lock);
    p->generation = ++generations;
    p->base = position(p);
    p->paused = 1;
    p->open = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerPause(JNIEnv *env, jobject self, jint delayMs) {
    Player *p = player(env, self);
    pthread_mutex_lock(&lock);
    p->base = position(p);
    p->paused = 1;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerResume(JNIEnv *env, jobject self) {
    Player *p = player(env, self);
    pthread_mutex_lock(&lock);
    if (p->open && p->paused) {
        p->paused = 0;
        p->startedAt = now();
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativePlayerSeek(JNIEnv *env, jobject self, jint pos) {
    Player *p = player(env, self);
    pthread_mutex_lock(&lock);
    p->base = pos < 0 ? 0 : pos;
    p->startedAt = now();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_nativeInterface_playerView_nativePlayerGetLength(JNIEnv *env, jobject self) {
    return player(env, self)->length;
}

JNIEXPORT jint JNICALL Java_nativeInterface_playerView_nativePlayerGetPlayPos(JNIEnv *env, jobject self) {
    Player *p = player(env, self);
    pthread_mutex_lock(&lock);
    int pos = (int) position(p);
    pthread_mutex_unlock(&lock);
    return pos;
}

JNIEXPORT jint JNICALL Java_nativeInterface_playerView_nativePlayerGetBufTime(JNIEnv *env, jobject self) {
    Player *p = player(env, self);
    return p->open ? p->buffer : 0;
}

JNIEXPORT jint JNICALL Java_nativeInterface_playerView_nativePlayerVideoScale(JNIEnv *env, jobject self, jint mode) {
    player(env, self)->scale = mode;
    return 0;
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativeSetSurface(JNIEnv *env, jobject self, jobject surface) {
    player(env, self)->hasSurface = surface != NULL;
}

JNIEXPORT void JNICALL Java_nativeInterface_playerView_nativeSurfaceChanged(JNIEnv *env, jobject self, jobject surface) {
    player(env, self)->hasSurface = surface != NULL;
}
