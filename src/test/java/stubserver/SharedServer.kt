package stubserver

/**
 * One stub server per Robolectric sandbox. The app builds its Retrofit clients once, from the first
 * base URL it reads, and Robolectric keeps the app's static state from one test class to the next,
 * so every test of a sandbox talks to this one server.
 */
object SharedServer {
    val server: StubServer by lazy { StubServer.start(0) }
}
