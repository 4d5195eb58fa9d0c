/*
 * The screen that AgreeActivity.jumpMain opens. It hosts the game, whose engine this code doesn't
 * hold: a plain activity that opens in its place.
 */
package demo;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
