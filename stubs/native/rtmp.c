/* Stand-in for librtmp, the stream transport the SDK's push and player libraries share: instead of
 * RTMP it opens a TCP connection to the address's host and port (default 1935), says one line
 * "VERB /path" to the platform's ingest (stubs/localserver/PlatformServer) and reads its answer. */
#include <netdb.h>
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

/* Returns 1 when the ingest answers "OK" to "verb path" for url rtmp://host[:port]/path. */
int rtmp_request(const char *url, const char *verb) {
    char host[256], port[16] = "1935", line[1100], answer[16] = "";
    const char *p = strstr(url, "://");
    if (p == NULL) return 0;
    p += 3;
    const char *path = strchr(p, '/');
    if (path == NULL) path = p + strlen(p);
    size_t hostLen = (size_t) (path - p);
    const char *colon = memchr(p, ':', hostLen);
    if (colon != NULL) {
        snprintf(port, sizeof port, "%.*s", (int) (path - colon - 1), colon + 1);
        hostLen = (size_t) (colon - p);
    }
    snprintf(host, sizeof host, "%.*s", (int) hostLen, p);

    struct addrinfo hints = {0}, *addr;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, port, &hints, &addr) != 0) return 0;
    int fd = socket(addr->ai_family, addr->ai_socktype, addr->ai_protocol);
    struct timeval timeout = {5, 0}; /* on Linux the send timeout bounds connect() too */
    setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &timeout, sizeof timeout);
    setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &timeout, sizeof timeout);
    int ok = fd >= 0 && connect(fd, addr->ai_addr, addr->ai_addrlen) == 0;
    freeaddrinfo(addr);
    if (ok) {
        int n = snprintf(line, sizeof line, "%s %s\n", verb, *path ? path : "/");
        ok = write(fd, line, (size_t) n) == n && read(fd, answer, sizeof answer - 1) >= 2
                && strncmp(answer, "OK", 2) == 0;
    }
    if (fd >= 0) close(fd);
    return ok;
}
