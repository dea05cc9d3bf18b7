package app.fenvinia;

public interface FenviNiaFragmentComponent {
}
