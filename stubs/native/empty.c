/* Stand-in for the SDK's codec libraries libFraunhoferAAC (AAC encoder), libFFMPEG (demuxing and
 * decoding) and librmh265dec (H.265 decoder): the Java side only loads them, and the push and player
 * stand-ins (videoLive.c, playercorejni.c) encode and decode nothing, so they hold no code. */
typedef int empty_library;
