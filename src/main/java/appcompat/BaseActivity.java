package appcompat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the AR library's activities.
 */
public class BaseActivity extends AppCompatActivity {
}
