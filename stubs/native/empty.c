/* Stand-in for the app's native libraries (ffmpeg's avcodec, avfilter, avformat, avutil,
 * swresample, swscale and VAVComposition), which can't load on the JVM: an empty shared library,
 * built once under each name so that System.loadLibrary finds it. The app calls none of their
 * functions through JNI. */
void stand_in_library(void) {}
