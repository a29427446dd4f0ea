/*
 * Screen opened by the third drawer row; it has no members.
 */
package sam.bible.malayalamfree.views;

import androidx.appcompat.app.AppCompatActivity;

public class MeetingActivity extends AppCompatActivity {
}
