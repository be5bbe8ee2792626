// Stands in for appcompat's AppCompatActivity (served) under its short name: the base of app.activity.BaseActivity.
package g.a.b;

public abstract class h extends androidx.appcompat.app.AppCompatActivity {}
