// The application: its base class builds the app's singleton component once, when it is created.
package com.lvxingetch.pic;

import app.di.ComponentApplication;

public final class App extends ComponentApplication {
}
