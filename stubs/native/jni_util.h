/*
 * Helpers the native stand-ins share: strings between Java and C++, and native objects handed to
 * Java as long handles.
 */
#ifndef STANDIN_JNI_UTIL_H
#define STANDIN_JNI_UTIL_H

#include <jni.h>

#include <string>

static std::string str(JNIEnv* env, jstring value) {
    if (value == nullptr) return "";
    const char* chars = env->GetStringUTFChars(value, nullptr);
    std::string result(chars);
    env->ReleaseStringUTFChars(value, chars);
    return result;
}

static jstring jstr(JNIEnv* env, const std::string& value) {
    return env->NewStringUTF(value.c_str());
}

template <typename T> static T* ptr(jlong value) {
    return reinterpret_cast<T*>(value);
}

template <typename T> static jlong handle(T* value) {
    return reinterpret_cast<jlong>(value);
}

#endif
