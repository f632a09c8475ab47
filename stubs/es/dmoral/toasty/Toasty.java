// Stand-in for Toasty (es.dmoral.toasty), which no registry here serves: only the members that
// the app calls. A Config keeps its setting until apply() puts it in force.
package es.dmoral.toasty;

public class Toasty {

    static int a;

    public static class Config {

        private int a;

        public static Config getInstance() {
            return new Config();
        }

        public void a(int value) {
            a = value;
        }

        public void apply() {
            Toasty.a = a;
        }
    }
}
