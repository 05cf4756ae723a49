// Stand-in for the developer's AppRTC module (com.timmy.mylibrary): the audio manager (the session's audio device).
// The streaming controller only holds a reference to it; nothing is routed here.
package com.timmy.mylibrary

class AppRTCAudioManager
