// Stand-in: the activity base under its short name; it hands everything on to AndroidX
// AppCompat's AppCompatActivity.
package e;

import androidx.appcompat.app.AppCompatActivity;

public class n_2 extends AppCompatActivity {
}
