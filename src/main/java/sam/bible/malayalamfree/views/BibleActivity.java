/*
 * Screen opened by the first drawer row and the daily-verse notification.
 */
package sam.bible.malayalamfree.views;

import androidx.appcompat.app.AppCompatActivity;

public class BibleActivity extends AppCompatActivity {
}
