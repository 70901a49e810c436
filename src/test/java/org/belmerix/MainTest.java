/*
 * Runs the plugin on the stub server with scripted input and checks the exact printed output.
 */
package org.belmerix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.plugin.java.JavaPlugin;

public class MainTest {
    public void testKillRewardToggleAndConsole() throws Exception {
        var out = new ByteArrayOutputStream();
        // Player a at 7.5 health kills b and is healed to 20 with Resistance; after toggling off,
        // the second kill prints nothing.
        System.setIn(new ByteArrayInputStream("a 7.5\na b\na /nocleantoggle\na b\na /nocleantoggle\nconsole /nocleantoggle\n".getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        JavaPlugin.main(new String[] {"target/test"});
        assert out.toString("UTF-8").equals("a: health 7.5\na: health 20.0\na: PotionEffect[type=RESISTANCE, duration=100, amplifier=1]\n"
                + "a: \u00a7aYou were healed!\na: NoClean regeneration disabled.\na: NoClean regeneration enabled.\n"
                + "This command can only be used by players.\n");
    }
}
