/* Stand-in for libArmArchNewEncrypt (the app's asset decryptor, which can't be had): it decrypts
 * nothing; decryptPictureData hands back a copy of the bytes it is given. */
#include <jni.h>

JNIEXPORT jbyteArray JNICALL
Java_com_prilaren_utils_EncryptShaderUtil_decryptPictureData(JNIEnv *env, jclass cls, jbyteArray src) {
    if (src == NULL) {
        return NULL;
    }
    jsize n = (*env)->GetArrayLength(env, src);
    jbyteArray out = (*env)->NewByteArray(env, n);
    jbyte *bytes = (*env)->GetByteArrayElements(env, src, NULL);
    (*env)->SetByteArrayRegion(env, out, 0, n, bytes);
    (*env)->ReleaseByteArrayElements(env, src, bytes, JNI_ABORT);
    return out;
}
