/*
 * Screen opened by the fifth drawer row; it has no members.
 */
package sam.bible.malayalamfree.views;

import androidx.appcompat.app.AppCompatActivity;

public class TutorialActivity extends AppCompatActivity {
}
